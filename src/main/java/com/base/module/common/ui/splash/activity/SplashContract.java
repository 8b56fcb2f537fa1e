/*
 * The callback pair the agreement step answers with; the splash screen saves consent on onAgree.
 */
package com.base.module.common.ui.splash.activity;

/** What the splash screen and its agreement step tell each other. */
public interface SplashContract {

    /** Answer of the agreement step. */
    interface AgreementListener {
        void onAgree();

        void onRefuse();
    }
}
