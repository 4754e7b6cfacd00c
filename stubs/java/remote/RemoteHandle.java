// Stand-in for the binder handle of the merged chain cleaner member of the ad SDK (not served).
package remote;

public interface RemoteHandle {
}
