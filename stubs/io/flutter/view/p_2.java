// Stand-in for the Flutter embedding's two-callback interface.
package io.flutter.view;

public interface p_2 {
    void a();

    void d();
}
