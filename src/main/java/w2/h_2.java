package w2;

public class h_2 {
}
