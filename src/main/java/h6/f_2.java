package h6;

public interface f_2 {
}
