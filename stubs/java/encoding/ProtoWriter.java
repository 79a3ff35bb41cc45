// Stand-in for an internal class of Firebase (datatransport / installations / encoders), not
// reachable from outside its library: only the members the app's merged classes touch.
package encoding;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.OutputStream;
import java.util.Map;

public class ProtoWriter {
    public ProtoWriter(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallback) { }
}
