/*
 * Wraps an Activity, Window or View in a ViewHolder that finds child views by id and sets clicks,
 * images and text on them. A separate helper plays a chained swap animation between two views. The
 * factories pick the finder: activities and windows search through Window.findViewById, plain
 * views through View.findViewById, and every ViewHolder lookup goes through that finder. Lookups
 * are unchecked casts, so a missing id gives null, and a wrong view type fails with
 * ClassCastException where the result is assigned.
 */
package com.base.analytics.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/************************************************************************
 * ViewHelper.
 * 
 * Tip:  used for { View,Activity,Window }
 ***********************************************************************/
public final class ViewHelper {

    /**
     * Create ViewHolder for an activity
     */
    public static ViewHolder forActivity(Activity activity) {
        // Searches the activity's whole window, the same as forWindow with activity.getWindow().
        return new ViewHolder(new ViewHolder.ViewFinderByWindow(activity.getWindow()));
    }

    /**
     * Create ViewHolder for a view
     */
    public static ViewHolder forView(View view) {
        return new ViewHolder(new ViewHolder.ViewFinderByView(view));
    }

    /**
     * Create ViewHolder for a window
     */
    public static ViewHolder forWindow(Window window) {
        return new ViewHolder(new ViewHolder.ViewFinderByWindow(window));
    }

//-------------------------------------------------------------------------------- sub class

    /**
     * A ViewHolder for (Android)Classe holding. {Activity, View}
     */
    public static class ViewHolder {

        /**
         * Fixed at construction, and every lookup goes through it.
         */
        private final ViewFinder finder;

        public ViewHolder(ViewFinder finder) {
            this.finder = finder;
        }

        /**
         * Casting findViewById(...) return
         */
        public <V extends View> V findView(int viewId) {
            // V is inferred from the assignment target, so a type mismatch surfaces as
            // ClassCastException at that target rather than here.
            return (V) finder.findView(viewId);
        }

        /**
         * Quick set click action for a view.
         */
        public View findView(int viewId, View.OnClickListener listener) {
            View view = findView(viewId);
            // The id must exist in the tree, or the null lookup result fails on this call.
            view.setOnClickListener(listener);
            return view;
        }

        /**
         * simple execute Runnable with a appoint view
         */
        public View findView(int viewId, final Runnable run) {
            // Wraps the Runnable in a listener that ignores the clicked view and calls run on each
            // click.
            return findView(viewId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    run.run();
                }
            });
        }

        /**
         * Quick set image for a image view.
         */
        public ImageView setImage(int viewId, Drawable drawable) {
            // The view for this id must be an ImageView, because the assignment casts it.
            ImageView img = findView(viewId);
            img.setImageDrawable(drawable);
            return img;
        }

        /**
         * Quick set Text for a Text view.
         */
        public TextView setText(int viewId, CharSequence text) {
            TextView textView = findView(viewId);
            textView.setText(text);
            return textView;
        }

        /**
         * 设置OnClickListener
         */
        public void setOnClickAll(View.OnClickListener listener, int... viewIds) {
            // With no ids the call does nothing. Otherwise every id gets the same listener
            // instance.
            if (viewIds.length > 0) {
                for (int viewId : viewIds) {
                    findView(viewId).setOnClickListener(listener);
                }
            }
        }

        /**
         * 设置Runnable
         */
        public void setOnClickAll(final Runnable run, int... viewIds) {
            // One shared listener wraps the Runnable, so every listed view triggers the same run.
            setOnClickAll(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    run.run();
                }
            }, viewIds);
        }

        //------------------------------------------------------------------------ 类型快速访问

        public ImageView findImageView(int viewId) {
            // These typed accessors rely on the generic findView inferring its return type from
            // the method's return.
            return findView(viewId);
        }

        public TextView findTextView(int viewId) {
            return findView(viewId);
        }

        public Button findButton(int viewId) {
            return findView(viewId);
        }

        //------------------------------------------------------------------------ ViewFinder

        private static interface ViewFinder {
            /**
             * Returns null when no view has the id.
             */
            public View findView(int viewId);
        }

        private static class ViewFinderByView implements ViewFinder {
            private final View view;

            ViewFinderByView(View view) {
                this.view = view;
            }

            @Override
            public View findView(int viewId) {
                // Searches only this view and its descendants.
                return view.findViewById(viewId);
            }
        }

        private static class ViewFinderByWindow implements ViewFinder {
            private final Window window;

            ViewFinderByWindow(Window window) {
                this.window = window;
            }

            @Override
            public View findView(int viewId) {
                // Searches the window's whole view hierarchy.
                return window.findViewById(viewId);
            }
        }
    }

    //-------------------------------------------------------------------------------- Animate

    /**
     * 实现基础的UI切换切画
     */
    public static void animateSwap(final View outView, int outAnim, final View inView, int inAnim) {
        // outView -> inView
        final Animation outAnimation = AnimationUtils.loadAnimation(outView.getContext(), outAnim);
        // Both animations load with the outgoing view's context.
        final Animation inAnimation = AnimationUtils.loadAnimation(outView.getContext(), inAnim);

        // 只显示 inView
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // inView is made visible here only when inAnimation repeats. The first showing
                // happens in outAnimation's end callback.
                inView.setVisibility(View.VISIBLE);
            }
        });

        // 隐藏同时显示另一个view
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 显示另一个 view
                inView.startAnimation(inAnimation);
                // Once the outgoing animation ends, the incoming animation starts, outView leaves
                // the layout and inView becomes visible, so the swap happens in one step.
                outView.setVisibility(View.GONE);
                inView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Only the outgoing animation starts now. The incoming one is chained through its end
        // callback.
        outView.startAnimation(outAnimation);
    }
}
