package t3;

public class s_2 {
}
