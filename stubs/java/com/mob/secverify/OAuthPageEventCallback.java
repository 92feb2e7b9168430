// Stand-in for MobTech SecVerify (carrier one-key login, unavailable here): registers handlers for authorization-page events, which never occur.
package com.mob.secverify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    /** A handler for one page event. */
    interface PageEvent {
        void handle();
    }

    /** Takes the handlers and keeps none: there is no page to raise the events. */
    class OAuthPageEventResultCallback {
        public void pageOpenCallback(PageEvent event) {
        }

        public void loginBtnClickedCallback(PageEvent event) {
        }

        public void agreementPageClosedCallback(PageEvent event) {
        }

        public void agreementPageOpenedCallback(PageEvent event) {
        }

        public void cusAgreement1ClickedCallback(PageEvent event) {
        }

        public void cusAgreement2ClickedCallback(PageEvent event) {
        }

        public void pageCloseCallback(PageEvent event) {
        }

        public void checkboxStatusChangedCallback(PageEvent event) {
        }
    }
}
