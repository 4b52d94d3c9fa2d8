// Stand-in for the Flutter embedding's holder of one object (a handler, a codec or a Context) and its kind.
package io.flutter.plugin.editing;

public class a_2 {
    public final Object y;
    public final int kind;

    public a_2(Object y, int kind) {
        this.y = y;
        this.kind = kind;
    }
}
