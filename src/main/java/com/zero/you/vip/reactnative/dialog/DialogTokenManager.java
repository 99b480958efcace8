/*
 * Maps Android dialogs to string tokens so a dialog can be named across the JS bridge and found
 * again from that name. Entries live in one list guarded by synchronizing on that list. Each entry
 * holds its dialog only weakly, and entries whose dialog has been collected are pruned lazily by
 * the lookups. One shared instance is created through a holder class.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Dialog;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DialogTokenManager {
    private List<TokenEntry> dialogTokens = new ArrayList<>();

    /**
     * Pairs a token with a weakly held dialog; typedDialog is set only when the dialog is a
     * ReactNativeDialog.
     */
    static class TokenEntry {
        String token;
        ReactNativeDialog typedDialog;
        WeakReference<Dialog> dialogRef;

        /**
         * Generates a random UUID string as the token.
         */
        TokenEntry(){
            token = UUID.randomUUID().toString();
        }

        TokenEntry(Dialog dialog){
            this();
            if(dialog != null && dialog instanceof ReactNativeDialog)
                typedDialog = (ReactNativeDialog) dialog;

            dialogRef = new WeakReference<Dialog>(dialog);
        }

        /**
         * Uses the caller's token instead of generating one, so it does not chain to the
         * no-argument constructor.
         */
        TokenEntry(Dialog dialog, String token){
            this.token = token;
            if(dialog != null && dialog instanceof ReactNativeDialog)
                typedDialog = (ReactNativeDialog) dialog;

            dialogRef = new WeakReference<Dialog>(dialog);
        }
    }

    private static class InstanceHolder {
        static DialogTokenManager instance = new DialogTokenManager();
    }

    private  DialogTokenManager(){}

    public static DialogTokenManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the existing token for the dialog, or appends a new entry with a fresh UUID. Calling
     * it twice with the same live dialog yields the same token; a null dialog yields null without
     * touching the list.
     */
    public String getOrCreateToken(Dialog dialog){
        if (dialog == null) return null;
        synchronized (dialogTokens) {
            String dialogToken = removeDeadDialogs(dialog);

            if (dialogToken == null) {
                TokenEntry entry = new TokenEntry(dialog);
                dialogToken = entry.token;
                Log.e("testReactNativeJS", "setTokenWithDialog add dialogToken:" + dialogToken + " dialog:" + (dialog == null ? "null" : dialog.hashCode()) + " dialogTokenCache:" + dialogTokens.hashCode() + " length:" + dialogTokens.size());
                dialogTokens.add(entry);
            }

            return dialogToken;
        }
    }

    /**
     * Adds the pair unless an identical pair already exists, so one dialog can end up with several
     * tokens. The return value reports whether another entry already shared just the dialog or
     * just the token, not whether a binding was added. Example: with (D, "A") stored, binding (D,
     * "B") sees the dialog match, appends (D, "B") and returns true; getTokenByDialog(D) still
     * returns "A", because the older entry comes first.
     */
    public boolean bindTokenToDialog(Dialog dialog, String dialogToken){
        if (dialog == null) return false;
        if (dialogToken == null) return false;
        Log.e("testReactNativeJS", "setTokenWithDialog dialogToken:" + dialogToken + " dialog:" + (dialog == null ? "null" : dialog.hashCode()));
        synchronized (dialogTokens) {
            boolean getToken = false;
            boolean bound = false;
            for (TokenEntry entry: dialogTokens) {
                if (entry.dialogRef.get() == dialog && entry.token.equals(dialogToken)) {
                    bound = true;
                    continue;
                }
                if (entry.dialogRef.get() == dialog || entry.token.equals(dialogToken)) {
                    getToken = true;
                    continue;
                }
            }
            if (!bound) {
                TokenEntry tokenEntry = new TokenEntry(dialog, dialogToken);
                dialogTokens.add(tokenEntry);
                Log.e("testReactNativeJS", "setTokenWithDialog add dialogToken:" + dialogToken + " dialog:" + (dialog == null ? "null" : dialog.hashCode()) + " dialogTokenCache:" + dialogTokens.hashCode() + " length:" + dialogTokens.size());
            }
            return getToken;
        }
    }

    /**
     * Removes only the first entry with that token; the break also stops the for-each before it
     * advances over the changed list, which would throw ConcurrentModificationException. A null
     * token matches nothing.
     */
    public void removeToken(String dialogToken){
        synchronized (dialogTokens) {
            for (TokenEntry entry: dialogTokens) {
                if (entry.token.equals(dialogToken)) {
                    dialogTokens.remove(entry);
                    break;
                }
            }
        }
    }

    /**
     * Returns the first live dialog bound to the token and prunes dead entries on the way. A null
     * token skips the scan and yields null.
     */
    public Dialog getDialogByToken(String dialogToken){
        Dialog result = null;
        if(dialogToken != null) {
            synchronized (dialogTokens) {
                List<TokenEntry> deadEntries = new ArrayList<>();
                for (TokenEntry entry : dialogTokens) {
                    Dialog dialog = entry.dialogRef.get();
                    if(dialog == null){
                        deadEntries.add(entry);
                        continue;
                    }
                    if(result == null && entry.token.equals(dialogToken)){
                        result = dialog;
                    }
                }

                // Removal waits until after the scan, since removing inside the for-each would
                // break the iterator.
                for (TokenEntry deadEntry: deadEntries){
                    Log.e("testReactNativeJS", "remove dialogToken:" + deadEntry.token);
                    dialogTokens.remove(deadEntry);
                }
            }
        }

        Log.e("testReactNativeJS", "getDialogWithToken dialogToken:" + dialogToken + " dialog:" + (result == null ? "null" : result.hashCode()));
        return  result;
    }

    /**
     * Returns a fresh snapshot of live dialogs without pruning, so callers can dismiss them
     * without holding the lock.
     */
    public List<Dialog> getAllDialogs() {
        List<Dialog> result = new ArrayList<>();
        synchronized (dialogTokens) {
            for (TokenEntry entry : dialogTokens) {
                Dialog dialog = entry.dialogRef.get();
                if (dialog != null) {
                    result.add(dialog);
                }
            }
        }
        return  result;
    }
    /**
     * Same lookup as getOrCreateToken, but never creates an entry.
     */
    public String getTokenByDialog(Dialog dialog){
        String dialogToken = null;
        if(dialog != null) {
            synchronized (dialogTokens) {
                dialogToken = removeDeadDialogs(dialog);
            }
        }
        return  dialogToken;
    }

    // Drops entries whose dialog was collected and returns the token bound to the given dialog, if any.
    private String removeDeadDialogs(Dialog dialog) {
        String dialogToken = null;
        if(dialog != null) {
            List<TokenEntry> deadEntries = new ArrayList<>();
            for (TokenEntry entry: dialogTokens) {
                Dialog entryDialog = entry.dialogRef.get();
                if(entryDialog == null){
                    deadEntries.add(entry);
                    continue;
                }

                if(dialogToken == null && entryDialog == dialog){
                    dialogToken = entry.token;
                }
            }

            for (TokenEntry deadEntry: deadEntries){
                Log.e("testReactNativeJS", "remove dialogToken:" + deadEntry.token);
                dialogTokens.remove(deadEntry);
            }
        }
        return  dialogToken;
    }
}
