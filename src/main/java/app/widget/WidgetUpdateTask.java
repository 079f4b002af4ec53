/*
 * Runnable that does one of several jobs picked by kind: 0 refreshes every widget, 1 syncs the
 * AppCompat app-locale setting with the framework and then marks the sync as checked, 2 hands the
 * work to a background executor, and any other value writes the ProfileInstaller profile. Kind 2
 * reaches the default branch by posting a new task with kind 3 instead of running that work
 * itself.
 */
package app.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import app.executor.DirectExecutor;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppLocalesStorageHelper;
import androidx.collection.ArraySet;
import androidx.core.os.BuildCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListPlatformWrapper;
import androidx.profileinstaller.ProfileInstaller;

public final class WidgetUpdateTask implements Runnable {
    public final int kind;
    public final Context context;

    public WidgetUpdateTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                // Throws NullPointerException before any widget work if the task was built with a
                // null context.
                Objects.requireNonNull(context);
                WidgetUtils.updateAllWidgets(context);
                return;
            }
            case 1:
                // 同步应用语言设置，并启用 AppLocalesMetadataHolderService
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Context context = this.context;
                    ComponentName name = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Once the component has been enabled below,
                    // later runs skip this block, so the sync happens only once.
                    if (context.getPackageManager().getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListCompat appLocales;
                        if (BuildCompat.isAtLeastT()) {
                            Object localeManager = null;
                            // Scans the registered activity delegates, skipping cleared weak
                            // references and delegates without a context, and takes the locale
                            // service from the first usable one; when none is found the locale
                            // list counts as empty.
                            ArraySet.ElementIterator delegates = new ArraySet.ElementIterator(AppCompatDelegate.sActivityDelegates);
                            while (delegates.hasNext()) {
                                AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) delegates.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((AppCompatDelegateImpl) delegate).mContext;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList list = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager);
                                appLocales = new LocaleListCompat(new LocaleListPlatformWrapper(list));
                            } else {
                                appLocales = LocaleListCompat.sEmptyLocaleList;
                            }
                        } else {
                            appLocales = AppCompatDelegate.sRequestedAppLocales;
                            if (appLocales == null) {
                                appLocales = LocaleListCompat.sEmptyLocaleList;
                            }
                        }
                        // Only when the framework reports no app locales are the tags kept by
                        // AppLocalesStorageHelper pushed to the system, so a list already set at
                        // the framework level is not overwritten.
                        if (appLocales.mImpl.mLocaleList.isEmpty()) {
                            String tags = AppLocalesStorageHelper.readLocales(context);
                            Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                            if (localeManager != null) {
                                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(localeManager, AppCompatDelegate.Api24Impl.localeListForLanguageTags(tags));
                            }
                        }
                        // DONT_KILL_APP keeps the app process from being killed when the component state
                        // changes.
                        context.getPackageManager().setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every run of kind 1, whatever the API level or component state.
                AppCompatDelegate.sIsFrameworkSyncChecked = true;
                return;
            case 2:
                // Core size 0, at most one thread and an unbounded queue: the kind-3 task runs on
                // a new worker thread off the caller, and because keep-alive is 0 that thread can
                // end once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new WidgetUpdateTask(context, 3));
                return;
            default: {
                // Writes the profile through a DirectExecutor and the no-op diagnostics callback,
                // passing false for the final flag; when reached from case 2 this runs on that
                // case's worker thread.
                DirectExecutor executor = new DirectExecutor(2);
                ProfileInstaller.DiagnosticsCallback callback = ProfileInstaller.EMPTY_DIAGNOSTICS;
                ProfileInstaller.writeProfile(context, executor, callback, false);
                return;
            }
        }
    }
}
