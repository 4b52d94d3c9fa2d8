package w2;

public class l0_2 {
    public int z;
}
