package b4;

public interface G_2 {
}
