package x3;

public class m_2 {
}
