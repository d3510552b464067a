// Stand-in for Google Play's in-app billing service interface (billing is not rebuilt here).
// It offers no purchase call, so nothing is ever bought: the app stays unpaid.
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
    abstract class Stub extends Binder implements IInAppBillingService {
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            return (local instanceof IInAppBillingService) ? (IInAppBillingService) local : null;
        }
    }
}
