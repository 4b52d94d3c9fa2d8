package w2;

public class m0_2 {
    public long J;
}
