/*
 * Packs many small callback and wrapper roles into one class: kind picks the role, and value holds
 * the object that role works on. Each interface method casts value to the type it needs and
 * delegates to it, so a method that does not match the held object fails with ClassCastException.
 * onSuccess, onFailure(Throwable) and toString branch on kind. readFrames scans peeked input for
 * tags using a reusable byte buffer.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.ContentInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import actions.PendingAction;
import adapters.CollectorAdapter;
import app.plugin.ReplyCallback;
import io.flutter.plugins.camerax.ResultCompat;
import io.flutter.plugins.camerax.ResultCallback;
import app.plugin.ValueFormatter;
import app.task.Callback;
import app.task.Executable;
import billing.PurchaseCallbackApi;
import billing.PurchasesUpdate;
import billing.ReplyHandler;
import billing.ResultInfo;
import boundary.BoundaryCasts;
import camera.CanceledOperationException;
import camera.ReleasableItem;
import characteristics.CameraTraits;
import io.flutter.plugin.common.MessageCodec;
import compat.ConfigHolder;
import config.CaptureKind;
import config.ConfigBuilder;
import config.ConfigOption;
import config.MutableOptions;
import config.OptionsSnapshot;
import androidx.camera.core.impl.Quirks;
import config.UseCaseOptions;
import coroutine.Suspension;
import extractor.AudioHeaders;
import extractor.PeekableInput;
import frames.BaseSuspension;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import futures.AsyncTransform;
import futures.FutureHelpers;
import holder.ValueHolder;
import id3.TagDecoder;
import info.InfoContract;
import inputcontent.PlatformContentInfo;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import listeners.UpdateListener;
import media.TagMetadata;
import metadata.FrameFilter;
import provider.ProviderContract;
import completion.CompletionListener;
import app.mediautil.ParsableByteArray;
import shared.SharedStream;
import sharing.SharingConfig;
import sharing.SharingUseCase;
import store.ValueStore;
import stream.DataStream;
import stream.StreamCollector;
import support.CharacteristicsReader;
import io.flutter.plugin.common.BasicMessageChannel;
import target.TargetOptions;
import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import updates.UpdateBlock;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import merged.SharedHolder;

public final class MultiTypeAdapter implements Callback, ProviderContract, InfoContract,
SuccessListener, FailureListener, CanceledListener, DataStream, UpdateListener, ValueStore,
AsyncTransform,  ConfigBuilder {
    /**
     * Read by onSuccess, onFailure(Throwable) and toString; the other methods ignore it.
     */
    public final int kind;
    /**
     * Its type depends on kind; only constructors assign it.
     */
    public Object value;

    public MultiTypeAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Joins three values with dashes, so 3, 7 and "x" give "3-7-x"; no instance state is used.
     */
    public static String dashJoin(int first, int second, String suffix) {
        return first + "-" + second + "-" + suffix;
    }

    /**
     * An argument whose static type is Exception selects this overload, which ignores kind and
     * releases the latch. With kind 12's one-count latch, a failure, a cancel or a success each
     * frees its waiters.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public DataStream getData() {
        return ((ValueStore) this.value).getData();
    }

    /**
     * The statics object is passed through BoundaryCasts.cast with the wanted interface class
     * before it is cast.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCasts.cast(
                StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    public void sendPurchasesUpdated(ResultInfo billingResult, List purchaseList) {
        PurchasesUpdate update = new PurchasesUpdate(BillingConverters.fromResult(billingResult),
                BillingConverters.fromPurchases(purchaseList));
        PurchaseCallbackApi api = (PurchaseCallbackApi) this.value;
        ValueFormatter callback = new ValueFormatter(7);
        ReplyCallback reply = new ReplyCallback(1, callback);
        // getClass() makes a null value fail here with NullPointerException, before any channel is
        // built.
        api.getClass();
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated"
                .concat("");
        // The update travels as a one-element list, using the api's messenger and codec; the reply
        // goes to a ReplyHandler that carries the channel name.
        new BasicMessageChannel(api.messenger, channelName, (MessageCodec) PurchaseCallbackApi.codec.getValue(), null, 1)
                .send(kotlin.collections.CollectionsKt.listOf(update), new ReplyHandler(reply, channelName, 0));
    }

    @Override
    public MutableOptions getMutableConfig() {
        // Returns the held options themselves; for kind 29 these are the options the constructor
        // completed.
        return (MutableOptions) this.value;
    }

    @Override
    public void onFailure(Throwable th) {
        ResultCallback resultSuccess;
        ResultCallback resultSuccess2;
        try {
            // Kinds 4 and 5 report cancellation as a success with no value. Kind 7 closes its item
            // and kind 8 ignores failures. Every other kind passes a TimeoutException on, but
            // answers any other failure with an empty list.
            switch (this.kind) {
                case 4:
                    resultSuccess2 = (ResultCallback) this.value;
                    if (th instanceof CanceledOperationException) {
                        ResultCompat.success(null, resultSuccess2);
                    } else {
                        ResultCompat.failure(th, resultSuccess2);
                    }
                    break;
                case 5:
                    resultSuccess = (ResultCallback) this.value;
                    if (th instanceof CanceledOperationException) {
                        ResultCompat.success(null, resultSuccess);
                    } else {
                        ResultCompat.failure(th, resultSuccess);
                    }
                    break;
                case 7:
                    ((ReleasableItem) this.value).close();
                    break;
                case 8:
                    break;
                default:
                    CompletionListener subscriber = (CompletionListener) this.value;
                    if (th instanceof TimeoutException) {
                        subscriber.setException(th);
                    } else {
                        subscriber.set(Collections.emptyList());
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows what close() or a listener threw, checked exceptions included,
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 4 succeeds with null, while kind 5 sends its Integer as a long and so needs a
        // non-null Integer. Kind 7 ignores success, leaving its item open. Kind 8 runs its action,
        // and kind 12 releases its latch.
        switch (this.kind) {
            case 4:
                ResultCompat.success(null, (ResultCallback) this.value);
                break;
            case 5:
                ResultCompat.success(((Integer) obj).longValue(), (ResultCallback) this.value);
                break;
            case 7:
                break;
            case 8:
                ((PendingAction) this.value).run();
                break;
            case 12:
                ((CountDownLatch) this.value).countDown();
                break;
            default: {
                // Default kinds need a non-null List, since getClass() fails fast on null; the
                // listener gets a new ArrayList, not the caller's list.
                List purchases = (List) obj;
                purchases.getClass();
                List copy = new ArrayList(purchases);
                ((CompletionListener) this.value).set(copy);
                break;
            }
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryCasts.cast(
                WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getWebkitToCompatConverter());
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    /**
     * Uses value, a ParsableByteArray, as a sliding ten-byte window over peeked input. Only the
     * first of the consecutive tags is decoded, and at most maxSkipped bytes may be skipped before
     * each tag. Returns null when no tag is found, and leaves the peek position right after the
     * last tag found.
     */
    public TagMetadata readFrames(PeekableInput input, FrameFilter frameFilter, int maxSkipped) throws IOException {
        ParsableByteArray buffer = (ParsableByteArray) this.value;
        TagMetadata res = null;
        int totalBytesRead = 0;

        while (true) {
            int skipCount = 0;
            while (true) {
                // skipCount counts the slides since the current scan start; the window spans
                // startPosition to endPosition - 1, so skipCount 13 puts it at indices 3 to 12.
                int startPosition = skipCount % 10;
                int endPosition = startPosition + 10;

                // At skipCount 10, 20 and so on, the nine newest bytes at indices 10 to 18 move to
                // 0 to 8, so the next byte lands at index 9.
                if (startPosition == 0 && skipCount != 0) {
                    // Shift the buffered bytes back to the front
                    byte[] bytes = buffer.data;
                    System.arraycopy(bytes, 10, bytes, 0, 9);
                }

                int readCount;
                // The first probe peeks a whole 10-byte header at index 0; each later probe peeks
                // one new byte into the window's last slot, endPosition - 1.
                if (skipCount == 0) {
                    readCount = 10;
                } else {
                    readCount = 1;
                }

                try {
                    input.peekFully(endPosition - readCount, readCount, buffer.data);
                } catch (EOFException ex) {
                    input.resetPeek();
                    input.advancePeek(totalBytesRead);
                    return res;
                }

                buffer.setPosition(startPosition);
                buffer.setLimit(endPosition);

                if (buffer.bytesLeft() < 3) {
                    throw new IndexOutOfBoundsException("position=" + buffer.position + ", limit=" + buffer.limit);
                }

                int marker = buffer.readUnsignedInt24();
                // Moving back over the three marker bytes makes tagStart the window start, so the
                // header can be copied from there.
                int tagStart = buffer.position -= 3;

                // 4801587 is "ID3"
                if (marker == 4801587) {
                    // In the ID3 header, the 3 marker bytes, 2 version bytes and 1 flags byte come
                    // before a 4-byte synchsafe size that uses 7 bits per byte: 00 00 02 01 gives
                    // 257, so the whole tag is 267 bytes.
                    buffer.skipBytes(6);
                    int frameLength = buffer.readSynchSafeInt();
                    int totalLength = frameLength + 10;

                    // The first tag's 10 header bytes come from the window, its body is peeked in
                    // behind them, and TagDecoder gets the full length. Later tags are only peeked
                    // past.
                    if (res == null) {
                        byte[] frameBytes = new byte[totalLength];
                        System.arraycopy(buffer.data, tagStart, frameBytes, 0, 10);
                        input.peekFully(10, frameLength, frameBytes);
                        res = new TagDecoder(frameFilter).decode(totalLength, frameBytes);
                    } else {
                        input.advancePeek(frameLength);
                    }

                    // The bytes skipped before the tag count too, so the peek ends past the tag.
                    totalBytesRead += skipCount + totalLength;
                    break;
                }

                // A window that is not a tag is tested as an audio frame header, and a header that
                // frameSize accepts ends the scan. Otherwise the window slides one byte, as long
                // as skipCount stays within maxSkipped.
                if (AudioHeaders.frameSize(buffer.readInt()) == -1) {
                    // The sliding window reaches index 18, beyond the 10 bytes that kind 20
                    // allocates, so the buffer is reset with 20 before the first slide.
                    if (skipCount == 0) {
                        buffer.reset(20);
                    }
                    if (++skipCount <= maxSkipped) {
                        continue;
                    }
                }
                // Bytes scanned after the last tag are not counted, so the peek stops where that
                // tag ends.
                input.resetPeek();
                input.advancePeek(totalBytesRead);
                return res;
            }
        }
    }

    @Override
    public Executable apply(Object t) {
        // The function runs at once on the calling thread; only its result is wrapped by
        // FutureHelpers.immediate.
        return FutureHelpers.immediate(((Function1) this.value).invoke(t));
    }

    @Override
    public Object collect(StreamCollector collector, Suspension continuation) {
        // The collector reaches the shared stream wrapped in a CollectorAdapter.
        Object object = ((SharedStream) this.value).collect(new CollectorAdapter(collector, 1), continuation);
        // The suspension marker must be passed through unchanged so the caller suspends; any
        // completed result is reported as Unit.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public UseCaseOptions getUseCaseConfig() {
        // Each call builds a new SharingConfig from OptionsSnapshot.from of the held options.
        return new SharingConfig(OptionsSnapshot.from((MutableOptions) this.value));
    }

    @Override
    public Object update(Function2 transform, BaseSuspension continuation) {
        // transform is wrapped in an UpdateBlock with null as its second argument; the held
        // store's update then runs with the same continuation.
        return ((ValueStore) this.value).update(new UpdateBlock(transform, null), continuation);
    }

    public boolean shouldUseTorchFor3a() {
        boolean useTorch = false;
        TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) this.value;
        if (quirk != null) {
            CameraTraits characteristics = quirk.mCameraCharacteristics;
            // A null quirk gives false. Otherwise, below SDK 28 the torch is always used; from 28
            // on, only when CharacteristicsReader.lookupInt(characteristics, 5) returns something
            // other than 5.
            if (Build.VERSION.SDK_INT < 28 || CharacteristicsReader.lookupInt(characteristics, 5) != 5) {
                useTorch = true;
            }
        }
        Logging.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    @Override
    public String toString() {
        // Only kind 6 gets a custom text; every other kind uses Object's default.
        if (kind != 6) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
    }

    /**
     * getClass() rejects a null ContentInfo with NullPointerException before it is stored.
     */
    public MultiTypeAdapter(ContentInfo contentInfo) {
        this.kind = 6;
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public MultiTypeAdapter(MutableOptions config) {
        this.kind = 29;
        this.value = config;
        ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
        Class targetClass = (Class) config.retrieve(targetClassOption, null);
        // A target class that is already set must be SharingUseCase. The error message prints this
        // with Object's default text, since kind is 29.
        if (targetClass != null && !targetClass.equals(SharingUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        // The options are changed in place: capture type and target class are always overwritten,
        // while a target name is added only when missing, as the canonical class name, a dash and
        // a random UUID.
        ConfigOption captureTypeOption = UseCaseOptions.CAPTURE_TYPE;
        CaptureKind captureKind = CaptureKind.STREAM_SHARING;
        config.insert(captureTypeOption, captureKind);
        config.insert(targetClassOption, SharingUseCase.class);
        ConfigOption targetNameOption = TargetOptions.TARGET_NAME;
        if (config.retrieve(targetNameOption, null) == null) {
            config.insert(targetNameOption, SharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * Kind 27 holds the JPEG metadata quirk; every other kind holds the torch quirk, which may be null
     * if absent.
     */
    public MultiTypeAdapter(Quirks quirks, int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                this.value = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
                break;
            default:
                this.value = (TorchFlashRequiredFor3aUpdateQuirk) quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
                break;
        }
    }

    public MultiTypeAdapter(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 11;
        // From SDK 25 on, the URIs and description go into a PlatformContentInfo; below that, into
        // a SharedHolder built with the extra argument 7.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new PlatformContentInfo(contentUri, clipDescription, linkUri);
        } else {
            this.value = new SharedHolder(contentUri, clipDescription, linkUri, 7);
        }
    }

    public MultiTypeAdapter(int kind, boolean flag) {
        // Only kind is stored; value stays null.
        this.kind = kind;
    }

    /**
     * Kind 9 holds a ValueHolder, 12 a one-count latch, 20 a 10-byte cursor, 28 a LinkedHashMap, and
     * any other kind the ExtraCroppingQuirk lookup.
     */
    public MultiTypeAdapter(int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 12) {
                if (kind == 20) {
                    this.value = new ParsableByteArray(10);
                    return;
                } else if (kind != 28) {
                    ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) ConfigHolder.quirks.get(ExtraCroppingQuirk.class);
                    this.value = quirk;
                    return;
                } else {
                    this.value = new LinkedHashMap();
                    return;
                }
            } else {
                this.value = new CountDownLatch(1);
                return;
            }
        } else {
            this.value = new ValueHolder(23);
            return;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable escapes as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) as a statement that
        // ends the path.
        throw (T) thrown;
    }
}
