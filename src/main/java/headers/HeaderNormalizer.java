/*
 * Maps header names to one canonical spelling through a case-insensitive linear scan, so
 * "content-length" becomes "Content-Length".
 */
package headers;

public class HeaderNormalizer {
    private static final String[] NAMES = {"Accept", "Authorization", "Content-Base", "Content-Length",
            "Content-Type", "CSeq", "Host", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent",
            "WWW-Authenticate"};

    /** The canonical spelling of a known name, matched ignoring case; other names unchanged. */
    public static String normalize(String name) {
        for (String known : NAMES) {
            // equalsIgnoreCase returns false for null, so a null name is returned unchanged.
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
