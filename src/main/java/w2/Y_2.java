package w2;

public class Y_2 {
}
