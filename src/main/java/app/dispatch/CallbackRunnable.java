/*
 * Defers one of two jobs, packing their arguments into six untyped fields whose meaning is set by
 * the constructor that ran. For chunk delivery, a non-streaming request gets each chunk as a fresh
 * ChunkResult. A streaming request gets one ChunkStream, which is created on the first chunk,
 * stored on the RequestContext and extended by later chunks. Registration works on a
 * MediaBrowserServiceCompat's connection map, keyed by the client messenger's binder. It first
 * removes any old entry for that binder. It then consumes a matching pending connection, stores a
 * ClientRecord and links it to the binder's death.
 */
package app.dispatch;

import app.buffer.ByteChunk;

import app.client.ClientInfo;

import app.connection.ClientRecord;

import app.wrapper.TaggedDelegate;

import app.stream.ChunkStream;

import app.wrapper.ChunkResult;
import app.wrapper.ResultCallback;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Iterator;

// Runs either a chunk delivery (kind 0) or a client connection registration (kind 1).
public final class CallbackRunnable implements Runnable {
    /**
     * Only the constructors set this, to 0 or 1; run treats every value other than 0 as
     * registration.
     */
    public final int kind;
    /**
     * Field roles by kind: owner is a RequestContext or TaggedDelegate, data a ByteChunk or
     * ClientInfo, id a chunk id or uid, extra a ResultCallback or package name, position a chunk
     * position or pid.
     */
    public final Object owner;
    public final Object data;
    public final int id;
    public final Object extra;
    public final int position;

    /**
     * rootHints is accepted but not stored, so registration never sees it.
     */
    public CallbackRunnable(int uid, int pid, TaggedDelegate owner, ClientInfo client, Bundle rootHints, String packageName) {
        this.kind = 1;
        this.owner = owner;
        this.data = client;
        this.id = uid;
        this.extra = packageName;
        this.position = pid;
    }

    public CallbackRunnable(RequestContext requestContext, int id, ByteChunk chunk, int position, ResultCallback resultCallback) {
        this.kind = 0;
        this.owner = requestContext;
        this.id = id;
        this.data = chunk;
        this.position = position;
        this.extra = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) this.extra;
                ByteChunk chunk = (ByteChunk) this.data;
                RequestContext requestContext = (RequestContext) this.owner;
                boolean streaming = requestContext.streaming;
                int position = this.position;
                // If the callback throws RemoteException, that chunk is lost: nothing retries it.
                if (!streaming) {
                    int length = chunk.length;
                    byte[] bytes = chunk.bytes;
                    ChunkResult result = new ChunkResult();
                    result.id = this.id;
                    result.length = length;
                    result.position = position;
                    result.bytes = bytes;
                    try {
                        resultCallback.onChunk(result);
                        return;
                    } catch (RemoteException e) {
                        return;
                    }
                }
                // Streaming: the first chunk creates the shared stream and hands it over, later chunks are appended.
                try {
                    ChunkStream stream = (ChunkStream) requestContext.stream;
                    // A null stream means this is the request's first chunk. The new stream takes
                    // this chunk's position as its index and the connection's config. onStream
                    // fires only here, once per stream.
                    if (stream == null) {
                        ChunkStream created = new ChunkStream();
                        // Stored on the context before anything else can fail, so the catch below
                        // can still find and finish a stream whose setup failed partway.
                        requestContext.stream = created;
                        ConnectionInfo connectionInfo = (ConnectionInfo) requestContext.connectionInfo;
                        created.index = position;
                        created.config = connectionInfo.config;
                        created.append(chunk);
                        resultCallback.onStream((ChunkStream) requestContext.stream);
                    } else {
                        stream.append(chunk);
                    }
                } catch (Exception e) {
                    ChunkStream stream = (ChunkStream) requestContext.stream;
                    if (stream != null) {
                        try {
                            stream.finish();
                        } catch (RemoteException ignored) {
                        }
                    }
                }
                return;
            default:
                ClientInfo clientInfo = (ClientInfo) this.data;
                // The binder is the map key, so removing it first drops any earlier record for the
                // same client before the new one is stored.
                IBinder binder = ((Messenger) clientInfo.messenger).getBinder();
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.owner;
                ((MediaBrowserServiceCompat) taggedDelegate.target).mConnections.remove(binder);
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) taggedDelegate.target;
                Iterator iterator = service.mPendingConnections.iterator();
                ClientRecord clientRecord = null;
                while (iterator.hasNext()) {
                    ClientRecord pending = (ClientRecord) iterator.next();
                    // Only pending entries with this uid are considered; the first match is always
                    // removed, whether or not its values are used.
                    if (pending.uid != this.id) {
                        continue;
                    }
                    // The pending entry's package name and pid win only when this runnable's
                    // package name is empty or its pid is not positive. Example: extra "" and
                    // position 0 with a matching uid give a record with the pending entry's
                    // package and pid.
                    if (TextUtils.isEmpty((String) this.extra) || this.position <= 0) {
                        clientRecord = new ClientRecord(service, pending.packageName, pending.pid, pending.uid, clientInfo);
                    }
                    iterator.remove();
                    break;
                }
                // Reached with no matching entry, or when this runnable supplied a usable package
                // and pid; the record then uses this runnable's own values.
                if (clientRecord == null) {
                    clientRecord = new ClientRecord(service, (String) this.extra, this.position, this.id, clientInfo);
                }
                service.mConnections.put(binder, clientRecord);
                try {
                    // The record is the death recipient. If the binder is already dead, only a
                    // warning is logged and the record stays in mConnections.
                    binder.linkToDeath(clientRecord, 0);
                } catch (RemoteException e) {
                    Log.w("MBServiceCompat", "IBinder is already dead.");
                }
                return;
        }
    }
}
