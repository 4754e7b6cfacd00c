/*
 * Contract for turning a presented certificate chain into a verified path for a hostname, plus a
 * remote handle accessor.
 */
package app.security;

import android.os.RemoteException;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import remote.RemoteHandle;

public abstract class CertificateChainCleaner {

    public abstract RemoteHandle getRemoteHandle() throws RemoteException;

    public abstract List verifyChain(List chain, String hostname) throws SSLPeerUnverifiedException;

}
