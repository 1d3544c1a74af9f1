// Stand-in for the app's backend (stubs/server): where push messages would go; unset for now.
package backend;

/** Receives a push message (a JSON object with friendinfo keys) for one device. */
public interface PushSink {
	void publish(String deviceId, String json);
}
