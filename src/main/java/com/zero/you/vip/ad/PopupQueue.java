/*
 * Orders popups by priority so that one is on screen at a time. Event names are registered with
 * priorities, and a pending popup may show only when its priority is at least the highest one
 * still registered. Dismissing the shown popup unregisters its priority, so lower popups become
 * eligible. tryShowNext() takes the head popup of the highest pending priority and pushes it on
 * the shown stack. A PopupDismissListener attached in show() then triggers the next popup when one
 * closes. The static instance is created only by initQueue() and reset().
 */
package com.zero.you.vip.ad;

import com.ralradex.base.common.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

public class PopupQueue {
    private static PopupQueue instance;

    /**
     * Priorities that still block lower popups. An entry is removed when a popup at that priority
     * is dismissed while it is the highest.
     */
    private Map<String, Integer> priorities;
    /**
     * A copy of every registration that removePriority() does not touch.
     */
    private Map<String, Integer> savedPriorities;
    /**
     * Popups currently displayed, with the most recent on top.
     */
    private Stack<QueuedPopup> shown;
    private boolean started = false;
    private boolean queuing = false;
    private boolean enabled = false;
    /**
     * Pending popups grouped by priority. reverseOrder makes firstEntry() the highest priority.
     */
    private TreeMap<Integer, LinkedList<QueuedPopup>> pending = new TreeMap<>(Collections.reverseOrder());


    public static void initQueue() {
        instance = new PopupQueue();
        instance.setEnabled(true);

        // login_welcome at 100 is the highest entry, so until its priority is removed only popups
        // at 100 or above pass isHighestPriority().
        instance.register("login_welcome", 100);
        instance.register("inter_ads", 99);
        instance.register("update", 98);

        instance.register("zero_shop", 37);

        instance.register("fifty_reward", 35);
        instance.register("new_user_benefit", 33);

        instance.register("check_in", 18);
        instance.register("float_coin", 17);
        instance.register("new_user_gift", 7);
        instance.register("cash_dialog", 5);

        StringUtils.isEmpty(UserManager.getInstance().getToken());

    }

    public static void reset() {
        // Drops the old instance's pending popups, then replaces the instance entirely, so shown
        // popups and removed priorities are forgotten too.
        if (instance != null) {
            instance.clearPending();
        }
        initQueue();
    }

    private QueuedPopup peekShown() {
        if (shown == null) {
            return null;
        }

        if (shown.isEmpty()) {
            return null;
        }

        return shown.peek();
    }

    private boolean popShown() {
        // True only when an element was actually removed.
        return shown != null && !shown.isEmpty() && shown.pop() != null;
    }

    public void register(String event, int priority) {
        // Null names are ignored. Registering a name again overwrites its priority in both maps.
        if (event == null) {
            return;
        }
        if (priorities == null) {
            priorities = new HashMap<>();
        }
        if (savedPriorities == null) {
            savedPriorities = new HashMap<>();
        }
        priorities.put(event, priority);
        savedPriorities.put(event, priority);
    }

    public boolean isShowing() {
        return peekShown() != null;
    }

    public boolean showNextIfReady() {
        return tryShowNext();
    }

    public boolean tryShowNext() {
        // Only one popup at a time: nothing new starts while the shown stack is non-empty.
        if (isShowing()) {
            return false;
        }

        if (pending.size() == 0) {
            return false;
        }

        // 遍历队列得到优先级最高的一个弹窗
        QueuedPopup popup = null;
        // The copy keeps the reverse ordering because the TreeMap copy constructor takes a sorted
        // map's comparator. It also lets the loop remove entries from pending. The lists
        // themselves are shared, so popping below empties the real queues too.
        TreeMap<Integer, LinkedList<QueuedPopup>> pendingCopy = new TreeMap<>(pending);
        Map.Entry<Integer, LinkedList<QueuedPopup>> firstEntry = pendingCopy.firstEntry();

        // 有可能前一个已经在 showing
        QueuedPopup showing = peekShown();

        if (isShowing() && showing != null) {
            if (showing.getPriority() > firstEntry.getKey()) {
                return false;
            }
        }

        // 如果当前最高弹窗低于已注册的最高优先级，则不做显示
        if (!isHighestPriority(firstEntry.getKey())) {
            // For example, while login_welcome (100) is still registered, a top pending entry of
            // 37 returns here and stays queued.
            return false;
        }

        for (Map.Entry<Integer, LinkedList<QueuedPopup>> entry : pendingCopy.entrySet()) {
            LinkedList<QueuedPopup> queue = entry.getValue();

            if (queue == null || queue.size() == 0) {
                // Empty lists are pruned from the live map so that pending.size() reflects real
                // work.
                pending.remove(entry.getKey());
                continue;
            }

            while (popup == null && queue.size() > 0) {
                // pop() takes the head of the list, so within one priority the earliest entry
                // shows first.
                popup = queue.pop();

                if (queue.size() == 0) {
                    pending.remove(entry.getKey());
                }
            }

            if (popup != null) {
                break;
            }
        }

        if (popup == null) {
            // Reached only when every list was empty. Those entries have been removed, so the
            // recursive call finds pending empty and returns false.
            return tryShowNext();
        }

        // 显示弹窗
        display(popup);
        return true;
    }

    public void clearPending() {
        pending.clear();
    }

    private boolean removePriority(int priority) {
        // Removes the first event found with this value, in HashMap iteration order. If two events
        // share a priority, each call removes only one of them.
        if (priorities == null)
            return false;
        Map<String, Integer> prioritiesCopy = new HashMap<>(priorities);
        Set<Map.Entry<String, Integer>> entrySet = prioritiesCopy.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet) {
            if (priority == entry.getValue()) {
                priorities.remove(entry.getKey());
                return true;
            }
        }
        return false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Same as the four-argument form with tryShowNext set to true.
     */
    public void show(final PopupItem item, boolean dismissNext, int priority) {
        show(item, dismissNext, priority, true);
    }

    public void show(final PopupItem item, boolean dismissNext, int priority, boolean tryShowNext) {
        // With dismissNext, closing the item calls dismissCurrent() and then tryShowNext() through
        // PopupDismissListener.
        if (dismissNext) {
            item.setDismissListener(new PopupDismissListener(this));
        }
        showItem(item, priority, tryShowNext);
    }

    public void dismissCurrent() {
        QueuedPopup shown = peekShown();
        // Unregisters the priority before closing and popping, so the next tryShowNext() can pass
        // popups of lower priority.
        if (shown != null) {
            dismissPriority(shown.getPriority());
            shown.dismiss2();
            popShown();
        }
    }

    private boolean dismissPriority(int priority) {
        if (pending == null)
            return false;
        // 禁止退居低权限的弹窗
        if (!isHighestPriority(priority)) {
            // A lower popup closing leaves the registered priorities unchanged. For example,
            // dismissing a 37 while 100 is registered removes nothing.
            return false;
        }

        removePriority(priority);

        return true;

    }

    private boolean isHighestPriority(int priority) {
        // 不低于现有最高优先级才可以，否则不可以
        if (priorities == null)
            return true;
        // Scans all registered values on each call. An empty map leaves max at Integer.MIN_VALUE,
        // so every priority passes.
        int max = Integer.MIN_VALUE;
        for (Integer i : priorities.values()) {
            if (i != null && i.intValue() > max) {
                max = i;
            }
        }
        // Equal counts as highest, so a popup at exactly the top registered priority may show.
        return priority >= max;
    }

    private void display(QueuedPopup shown) {
        if (shown == null) {
            return;
        }
        try {
            if (this.shown == null) {
                this.shown = new Stack<>();
            }
            // Prevents the same popup from being stacked twice.
            if (!this.shown.contains(shown)) {
                this.shown.add(shown);
            }
            started = true;
            shown.show2();
        } catch (Throwable e) {
            e.printStackTrace();
            // The popup is already on the stack, so this takes it off again and unregisters its
            // priority when that priority is the highest.
            dismissCurrent();
        }
    }

    /**
     * Wraps a PopupItem with the priority it was queued at, and passes show, dismiss and listener
     * calls straight to the item.
     */
    public class QueuedPopup implements PopupItem {
        private PopupItem item;
        private int priority;

        @Override
        public void show2() {
            item.show2();
        }

        @Override
        public void dismiss2() {
            item.dismiss2();
        }

        public int getPriority() {
            return priority;
        }

        @Override
        public void setDismissListener(final DismissListener dismissListener) {
            item.setDismissListener(dismissListener);
        }
    }

    /**
     * Contract each popup implements: show2 displays it, dismiss2 closes it, and a listener is
     * told when it closes.
     */
    public interface PopupItem {
        void show2();

        void dismiss2();

        void setDismissListener(DismissListener dismissListener);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private void showItem(final PopupQueue.PopupItem item, final int priority, final boolean dismissNext) {

    }
}
