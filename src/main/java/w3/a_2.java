package w3;

public class a_2 {
    public static void k(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
