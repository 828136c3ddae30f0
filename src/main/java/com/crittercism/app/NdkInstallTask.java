package com.crittercism.app;

final class NdkInstallTask implements Runnable {

    final Crittercism crittercism;

    NdkInstallTask(Crittercism crittercism2) {
        this.crittercism = crittercism2;
    }

    @Override
    public final void run() {
        // Catching Throwable keeps Errors, not only exceptions, from escaping run into the
        // executing thread.
        try {
            CrittercismNDK.installNdkLib(Crittercism.getInstance().getContext());
        } catch (Throwable t) {
            String str = "Exception installing ndk library: " + t.getClass().getName();
            t.printStackTrace();
        }
    }
}
