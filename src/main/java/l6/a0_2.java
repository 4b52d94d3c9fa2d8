package l6;

public interface a0_2 extends Runnable {
}
