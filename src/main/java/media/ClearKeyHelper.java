/*
 * Holds one fixed UUID, parsed once when the class initializes.
 */
package media;

import java.util.UUID;

public class ClearKeyHelper {
    public static final UUID uuid = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e");
}
