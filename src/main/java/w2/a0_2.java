package w2;

public class a0_2 {
}
