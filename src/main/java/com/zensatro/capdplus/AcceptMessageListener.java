/*
 * Binder IPC contract for handing one RxBusPushEvent to a listener that may live in another
 * process. A caller gets an AcceptMessageListener from asInterface. A local implementation is
 * returned as it is; otherwise a proxy wraps the IBinder. The proxy writes a descriptor token, a
 * presence flag and the parcelled event, then transacts. The receiving stub's onTransact reads
 * them back in the same order and calls onMessage. The descriptor string must be identical in
 * attachInterface, writeInterfaceToken, enforceInterface and the INTERFACE_TRANSACTION reply.
 */
package com.zensatro.capdplus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zensatro.capdplus.constants.RxBusPushEvent;

public interface AcceptMessageListener extends IInterface {
    abstract class AcceptMessageListenerStub extends Binder implements AcceptMessageListener {

        private static class AcceptMessageListenerProxy implements AcceptMessageListener {
            /**
             * Fallback that onMessage calls when transact reports the code as unhandled; it is
             * consulted only when non-null.
             */
            public static AcceptMessageListener sDefaultImpl;

            private IBinder mRemote;

            AcceptMessageListenerProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessage(RxBusPushEvent message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zensatro.capdplus.IAcceptMessageListener");
                    // The int 1 or 0 tells the receiver whether an event follows, so null can be
                    // sent; onTransact reads this flag before it calls RxBusPushEvent.CREATOR.
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call that blocks until the remote onTransact
                    // finishes and fills _reply.
                    boolean _status = mRemote.transact(TRANSACTION_onMessage, _data, _reply, 0);
                    if (!_status && AcceptMessageListenerStub.getDefaultImpl() != null) {
                        AcceptMessageListenerStub.getDefaultImpl().onMessage(message);
                        return;
                    }
                    // Rethrows an exception that the remote side recorded in the reply; on success
                    // it consumes the marker written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }


        static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION);

        public AcceptMessageListenerStub() {
            super();
            attachInterface(this, "com.zensatro.capdplus.IAcceptMessageListener");
        }

        /**
         * queryLocalInterface finds the stub only when the binder lives in this process, so
         * same-process callers skip parcelling entirely; a binder from elsewhere gets a new proxy
         * on each call.
         */
        public static AcceptMessageListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface("com.zensatro.capdplus.IAcceptMessageListener");
            if (iin != null && iin instanceof AcceptMessageListener) {
                return (AcceptMessageListener) iin;
            }
            return new AcceptMessageListenerProxy(iBinder);
        }

        public static AcceptMessageListener getDefaultImpl() {
            return AcceptMessageListenerProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onMessage:
                    // Throws SecurityException if the token written by the sender names a
                    // different interface.
                    data.enforceInterface("com.zensatro.capdplus.IAcceptMessageListener");
                    RxBusPushEvent _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = RxBusPushEvent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onMessage(_arg0);
                    reply.writeNoException();
                    return true;
                // Answers the framework's descriptor query with the same string that the
                // constructor attached.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.zensatro.capdplus.IAcceptMessageListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onMessage(RxBusPushEvent message) throws RemoteException;
}
