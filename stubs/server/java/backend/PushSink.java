// Stand-in for the app's backend (stubs/server): where its push messages go (the tests publish them to the MQTT broker).
package backend;

/** Receives a push message (a JSON object with friendinfo keys) for one device. */
public interface PushSink {
	void publish(String deviceId, String json);
}
