/*
 * Installs the native library with the shared Crittercism instance's context when run.
 */
package com.crittercism.app;

final class NdkInstallTask implements Runnable {

    final Crittercism crittercism;

    NdkInstallTask(Crittercism crittercism) {
        this.crittercism = crittercism;
    }

    @Override
    public final void run() {
        try {
            CrittercismNDK.installNdkLib(Crittercism.getInstance().getContext());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
