package w2;

public class p0_2 {
}
