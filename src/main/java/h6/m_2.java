package h6;

public interface m_2 {
}
