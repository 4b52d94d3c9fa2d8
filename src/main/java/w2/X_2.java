package w2;

public class X_2 {
}
