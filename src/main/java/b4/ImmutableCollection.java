package b4;

public interface ImmutableCollection {
}
