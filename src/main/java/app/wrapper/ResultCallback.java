package app.wrapper;

import android.os.RemoteException;

import app.stream.ChunkStream;

/**
 * A remote network listener: told of the response code and headers, and of the data as chunks or
 * as one stream.
 */
public interface ResultCallback {
    /**
     * Each method can throw RemoteException when the call to the listener's process fails.
     */
    void onResult(int code, ResponseHeader header) throws RemoteException;

    void onChunk(ChunkResult chunk) throws RemoteException;

    void onStream(ChunkStream stream) throws RemoteException;
}
