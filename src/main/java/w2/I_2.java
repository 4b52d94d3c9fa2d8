package w2;

public class I_2 {
}
