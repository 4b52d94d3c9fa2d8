package O2;

public class c_2 {
}
