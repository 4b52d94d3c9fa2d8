// Stand-in for the androidx lifecycle owner interface.
package androidx.lifecycle;

public interface q_2 {
}
