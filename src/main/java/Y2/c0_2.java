package Y2;

public class c0_2 {
}
