/*
 * Empty load request type; listeners may receive it as null.
 */
package upstream;

public class MediaLoadRequest {
}
