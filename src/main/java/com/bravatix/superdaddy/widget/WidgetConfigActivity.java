/*
 * Configures one home-screen widget instance before it is placed. onCreate reads the widget id
 * from the launch intent, works out which of the three providers owns it, loads its WidgetConfig
 * and copies the saved choices into the selection fields. It then builds rows of option buttons
 * for babies and for the sections that type uses. Button listeners edit the shared selection
 * fields, and refreshSelection repaints buttons and counters from them. The two buttons wired last
 * get ConfigActionListener with 0 and 1.
 */
package com.bravatix.superdaddy.widget;

import app.bridge.CollectionUtils;

import app.widget.CardOption;
import app.widget.ConfigActionListener;
import app.widget.GridOption;
import app.widget.NameChangeListener;
import app.widget.SelectionToggleListener;
import app.widget.WidgetBaby;
import app.widget.WidgetConfig;
import app.widget.WidgetIdLookup;
import app.widget.WidgetKind;
import app.widget.WidgetStore;
import app.widget.WidgetUtils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WidgetConfigActivity extends Activity {
    public static final int DEFAULT_ID = 0;
    /**
     * When the intent carries no usable id this holds INVALID_APPWIDGET_ID, and onCreate finishes
     * before anything else reads it.
     */
    public int appWidgetId;
    /**
     * Stays GRID until onCreate detects the owning provider, and also when no provider matches.
     */
    public WidgetKind widgetType;
    /**
     * Null means follow the app; the follow-app button is stored under the empty key and mapped to
     * null in refreshSelection.
     */
    public String selectedBabyId;
    /**
     * Single choice used by the card type; onCreate overwrites this default with the loaded
     * config.
     */
    public String selectedModuleId;
    /**
     * Insertion-ordered so choices keep the order they were loaded or made in; the limits 3, 5 and
     * 4 are passed to the toggle listeners, not enforced by the sets themselves.
     */
    public final LinkedHashSet<String> selectedStatusIds;
    public final LinkedHashSet<String> selectedShortcuts;
    public final LinkedHashSet<String> selectedActionIds;
    public WidgetConfig config;
    /**
     * Option key to its button, filled while rows are built and walked by refreshSelection to
     * repaint selection state.
     */
    public final LinkedHashMap<String, Button> babyButtons;
    public final LinkedHashMap<String, Button> statusButtons;
    public final LinkedHashMap<String, Button> cardButtons;
    public final LinkedHashMap<String, Button> gridButtons;
    public final LinkedHashMap<String, Button> panelButtons;

    public WidgetConfigActivity() {
        this.widgetType = WidgetKind.GRID;
        this.selectedModuleId = "bottle_feeding";
        this.selectedStatusIds = new LinkedHashSet<String>();
        this.selectedShortcuts = new LinkedHashSet<String>();
        this.selectedActionIds = new LinkedHashSet<String>();
        this.babyButtons = new LinkedHashMap<String, Button>();
        this.statusButtons = new LinkedHashMap<String, Button>();
        this.cardButtons = new LinkedHashMap<String, Button>();
        this.gridButtons = new LinkedHashMap<String, Button>();
        this.panelButtons = new LinkedHashMap<String, Button>();
    }

    /**
     * Keeps every existing entry first, then appends additions in order until the result holds
     * limit items; duplicates are absorbed by the set without using a slot. The final take also
     * trims when existing alone exceeds limit. Example: existing {a, b}, additions [b, c, d],
     * limit 3: b is a duplicate, c fills the third slot, the loop stops before d, and [a, b, c] is
     * returned.
     */
    public static List<String> mergeLimited(Set<String> existing, List<String> additions, int limit) {
        final LinkedHashSet<String> result = new LinkedHashSet<>(existing);
        final Iterator<String> addIt = additions.iterator();
        while (addIt.hasNext()) {
            final String item = addIt.next();
            if (result.size() >= limit) break;
            result.add(item);
        }
        return CollectionsKt.take(CollectionsKt.toList(result), limit);
    }

    /**
     * Lays out one button per (key, label) pair, up to three per row, records each in targetMap
     * under its key, and binds a toggle listener to selectedSet and limit. The first row is
     * attached before the loop, so the container gets a row even for an empty list. Example: seven
     * options give rows of 3, 3 and 1.
     */
    public final void addButtonRows(final int containerId, final ArrayList<Pair> options, final LinkedHashMap<String, Button> targetMap, final LinkedHashSet<String> selectedSet, final int limit) {
        final LinearLayout container = this.findViewById(containerId);
        LinearLayout row = this.createRow();
        container.addView(row);
        for (final Pair pair : options) {
            final String key = (String) pair.getFirst();
            final String label = (String) pair.getSecond();
            // At most three buttons per row
            if (row.getChildCount() == 3) {
                row = this.createRow();
                container.addView(row);
            }
            final Button btn = this.createOptionButton(label);
            btn.setOnClickListener(new SelectionToggleListener(selectedSet, this, key, limit));
            targetMap.put(key, btn);
            row.addView(btn);
        }
        // The container is made visible here, so calling this also shows its section.
        this.setViewVisible(containerId, true);
    }

    /**
     * Builds the status section from the module list, keyed by module id; the grid and panel types
     * call it, the card type does not.
     */
    public final void populateDefaultButtons() {
        final Iterable<CardOption> cardOptions = CardOption.MODULES;
        final ArrayList<Pair> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardOptions, 10));
        for (final CardOption option : cardOptions) {
            final String key = option.id;
            final String label = option.name;
            options.add(new Pair(key, label));
        }
        // Status items are capped at 3, matching the "/3" counter in refreshSelection.
        this.addButtonRows(2131230823, options, this.statusButtons, this.selectedStatusIds, 3);
    }

    /**
     * Zero width with weight 1 makes buttons split their row's width equally, so a row holding one
     * button stretches across it. Padding and margin go through dp so they scale with density.
     */
    public final Button createOptionButton(final String text) {
        final Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(14.0f);
        button.setPadding(this.dp(14), this.dp(8), this.dp(14), this.dp(8));
        button.setBackgroundResource(2131165437);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMarginEnd(this.dp(8));
        params.gravity = Gravity.CENTER_VERTICAL;
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Multiplies by display density and truncates toward zero: at density 1.5, dp(14) is 21 px and
     * dp(9) is 13 px, since 13.5 is cut to 13.
     */
    public final int dp(final int value) {
        return (int)(this.getResources().getDisplayMetrics().density * value);
    }

    /**
     * A full-width horizontal row with a 6 dp top gap; callers put at most three buttons in it
     * before starting another.
     */
    public final LinearLayout createRow() {
        final LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = this.dp(6);
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Sets every button's selected flag and text colour from the current selection fields, then
     * rewrites the three counters. Since everything is derived from the fields, it can be rerun
     * after any change; it only covers buttons already in the maps, so it must follow their
     * creation.
     */
    public final void refreshSelection() {
        for (final Map.Entry<String, Button> entry : this.babyButtons.entrySet()) {
            final String storedKey = entry.getKey();
            final Button button = entry.getValue();
            // An empty key stands for "follow the app"
            String key;
            // The follow-app button is stored under "", so mapping it to null lets it match a null
            // selectedBabyId.
            if (storedKey.length() == 0) {
                key = null;
            }
            else {
                key = storedKey;
            }
            button.setSelected(Intrinsics.areEqual(key, this.selectedBabyId));
            button.setTextColor(button.isSelected() ? Color.WHITE : -14938353);
        }
        for (final Map.Entry<String, Button> entry : this.cardButtons.entrySet()) {
            final String key = entry.getKey();
            final Button button = entry.getValue();
            // Card buttons are single-choice, driven by selectedModuleId rather than a set.
            button.setSelected(Intrinsics.areEqual(key, this.selectedModuleId));
            button.setTextColor(button.isSelected() ? Color.WHITE : -14938353);
        }
        // The three multi-choice sections share one loop: each button map is paired with the set
        // that decides which of its buttons are selected. An empty map, such as the grid map for a
        // panel widget, contributes nothing.
        final List<Pair> groups = CollectionUtils.listOf(new Pair[] {new Pair(this.statusButtons, this.selectedStatusIds), new Pair(this.gridButtons, this.selectedShortcuts), new Pair(this.panelButtons, this.selectedActionIds)});
        for (final Pair group : groups) {
            final Map<String, Button> map = (Map<String, Button>) group.getFirst();
            final Set<String> selected = (Set<String>) group.getSecond();
            for (final Map.Entry<String, Button> entry : map.entrySet()) {
                final String key = entry.getKey();
                final Button button = entry.getValue();
                button.setSelected(selected.contains(key));
                button.setTextColor(button.isSelected() ? Color.WHITE : -14938353);
            }
        }
        // Counters show set sizes against the limits given to the toggle listeners: 3 for status,
        // 5 for shortcuts, 4 for panel actions. They are rewritten even when their section is
        // hidden.
        final TextView statusCount = this.findViewById(2131230821);
        statusCount.setText("已选 " + this.selectedStatusIds.size() + "/3");
        final TextView shortcutsCount = this.findViewById(2131230819);
        shortcutsCount.setText("已选 " + this.selectedShortcuts.size() + "/5");
        final TextView panelsCount = this.findViewById(2131230806);
        panelsCount.setText("已选 " + this.selectedActionIds.size() + "/4");
    }

    public final void setViewVisible(final int id, final boolean visible) {
        this.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = this.getIntent();
        final Bundle extras = (intent != null) ? intent.getExtras() : null;
        // A missing intent, missing extras or missing key all fall back to INVALID_APPWIDGET_ID.
        this.appWidgetId = (extras != null) ? extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) : AppWidgetManager.INVALID_APPWIDGET_ID;
        if (this.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            this.finish();
            return;
        }
        // Setting RESULT_CANCELED before building anything means that leaving early, or by back,
        // reports the configuration as cancelled to the widget host, which then does not place the
        // widget.
        this.setResult(RESULT_CANCELED);
        // Detect widget type
        final WidgetIdLookup lookup = new WidgetIdLookup(AppWidgetManager.getInstance(this), this, this.appWidgetId);
        WidgetKind detectedType = null;
        // Each provider class is checked once in fixed order, card, then grid, then panel, and the
        // first true answer decides the type.
        if ((Boolean) lookup.invoke(WidgetCardProvider.class)) {
            detectedType = WidgetKind.CARD;
        } else if ((Boolean) lookup.invoke(WidgetGridProvider.class)) {
            detectedType = WidgetKind.GRID;
        } else if ((Boolean) lookup.invoke(WidgetPanelProvider.class)) {
            detectedType = WidgetKind.PANEL;
        }
        this.widgetType = (detectedType != null) ? detectedType : WidgetKind.GRID;
        final WidgetKind type = this.widgetType;
        // Load config
        // Config must be loaded before setContentView and the button setup, since both read the
        // copied selections.
        this.config = WidgetUtils.loadWidgetConfig(this, this.appWidgetId, type);
        this.selectedBabyId = this.config.babyId;
        this.selectedModuleId = this.config.moduleId;
        this.selectedStatusIds.addAll(this.config.statusIds);
        this.selectedShortcuts.addAll(this.config.shortcutIds);
        this.selectedActionIds.addAll(this.config.actionIds);
        this.setContentView(2131428571);
        // Set title based on type
        final TextView titleText = this.findViewById(2131230824);
        // The grid title is the default and is kept for any type other than panel or card.
        String title = "快捷记录设置";
        if (type == WidgetKind.PANEL) {
            title = "记录面板设置";
        }
        else if (type == WidgetKind.CARD) {
            title = "自定义小卡设置";
        }
        titleText.setText(title);
        // Setup baby selection
        final LinearLayout babyContainer = this.findViewById(2131230808);
        final List<WidgetBaby> babies = new WidgetStore(this).getBabies();
        // With no babies a separate view is shown and the selection is cleared, so the config
        // cannot point at a baby that cannot be picked.
        if (babies.isEmpty()) {
            this.setViewVisible(2131230809, true);
            this.selectedBabyId = null;
        } else {
            // The follow-app choice comes first with the empty id. These pairs are (label, id),
            // the reverse of the (key, label) pairs addButtonRows takes.
            final Collection followOption = CollectionUtils.singletonList(new Pair("跟随App切换", ""));
            final ArrayList<Pair> babyOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(babies, 10));
            for (final WidgetBaby baby : babies) {
                final String name = baby.name;
                final String id = baby.id;
                babyOptions.add(new Pair(name, id));
            }
            final List<Pair> options = CollectionsKt.plus(followOption, babyOptions);
            // Rows are collected first and attached to the container only after every button is
            // built.
            final ArrayList<LinearLayout> rows = new ArrayList<LinearLayout>();
            LinearLayout row = this.createRow();
            rows.add(row);
            for (final Pair pair : options) {
                final String label = (String) pair.getFirst();
                final String id = (String) pair.getSecond();
                if (row.getChildCount() == 3) {
                    row = this.createRow();
                    rows.add(row);
                }
                final Button btn = this.createOptionButton(label);
                // Baby buttons get NameChangeListener with their id instead of a toggle listener,
                // since only one baby, or follow-app, can be chosen.
                btn.setOnClickListener(new NameChangeListener(this, id));
                this.babyButtons.put(id, btn);
                row.addView(btn);
            }
            for (final LinearLayout it : rows) {
                babyContainer.addView(it);
            }
            // Drop a selection that no longer matches any baby
            if (this.selectedBabyId != null) {
                boolean found = false;
                for (final WidgetBaby baby : babies) {
                    if (baby.id.equals(this.selectedBabyId)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    this.selectedBabyId = null;
                }
            }
        }
        // Setup type-specific options
        if (type == WidgetKind.GRID) {
            this.populateDefaultButtons();
            this.setViewVisible(2131230820, true);
            final Iterable<GridOption> gridOptions = GridOption.SHORTCUTS;
            final ArrayList<Pair> gridPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gridOptions, 10));
            for (final GridOption option : gridOptions) {
                final String key = option.id;
                final String label = option.name;
                gridPairs.add(new Pair(key, label));
            }
            this.addButtonRows(2131230818, gridPairs, this.gridButtons, this.selectedShortcuts, 5);
        } else if (type == WidgetKind.PANEL) {
            this.populateDefaultButtons();
            this.setViewVisible(2131230807, true);
            final Iterable<CardOption> panelOptions = CardOption.MODULES;
            final ArrayList<Pair> panelPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(panelOptions, 10));
            for (final CardOption option : panelOptions) {
                final String key = option.id;
                final String label = option.name;
                panelPairs.add(new Pair(key, label));
            }
            this.addButtonRows(2131230805, panelPairs, this.panelButtons, this.selectedActionIds, 4);
            // Panel also shows a name section and fills its three text fields from the loaded
            // config.
            this.setViewVisible(2131230817, true);
            ((EditText) this.findViewById(2131230814)).setText(this.config.solidFoodName);
            ((EditText) this.findViewById(2131230815)).setText(this.config.supplementName);
            ((EditText) this.findViewById(2131230816)).setText(this.config.supplementName2);
        } else if (type == WidgetKind.CARD) {
            // The card type hides the status section and uses a single-choice module list
            // instead.
            this.setViewVisible(2131230822, false);
            this.setViewVisible(2131230823, false);
            this.setViewVisible(2131230821, false);
            this.setViewVisible(2131230813, true);
            final Iterable<CardOption> cardOptions = CardOption.MODULES;
            final ArrayList<Pair> cardPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardOptions, 10));
            for (final CardOption option : cardOptions) {
                final String key = option.id;
                final String label = option.name;
                cardPairs.add(new Pair(key, label));
            }
            // With a null set, card selection is tracked by selectedModuleId, which
            // refreshSelection compares against each key; the limit 3 is still passed on.
            this.addButtonRows(2131230811, cardPairs, this.cardButtons, null, 3);
        }
        // Runs after all button maps are filled so the state loaded from the config is painted on
        // every button and counter.
        this.refreshSelection();
        ((Button) this.findViewById(2131230810)).setOnClickListener(new ConfigActionListener(this, 0));
        ((Button) this.findViewById(2131230812)).setOnClickListener(new ConfigActionListener(this, 1));
    }
}
