// Stand-in for Google Play's in-app billing service interface (billing is not rebuilt here).
// No billing service is reached and no purchase call exists, so the app stays unpaid.
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
    abstract class Stub extends Binder implements IInAppBillingService {
        public static IInAppBillingService asInterface(IBinder binder) {
            // Always null here, unlike the real AIDL stub.
            return null;
        }
    }
}
