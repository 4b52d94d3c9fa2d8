package K6;

public interface l_2 {
    void c(String path);
}
