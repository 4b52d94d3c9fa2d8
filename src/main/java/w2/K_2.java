package w2;

public class K_2 {
}
