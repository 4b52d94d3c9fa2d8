// Stand-in for the Flutter texture/view registry handed to plugins.
package io.flutter.view;

public interface q_2 {
}
