/*
 * Binder IPC contract through which a client hands an AcceptMessageListener to a service, which
 * can later call that listener's onMessage. asInterface yields the local stub within the same
 * process, or a proxy around a remote IBinder. The proxy sends the listener's own binder object.
 * The stub's onTransact turns that binder back into an AcceptMessageListener with
 * AcceptMessageListenerStub.asInterface before it calls registerListener. Both sides use
 * "com.zensatro.capdplus.MessagePushInterface" as the descriptor.
 */
package com.zensatro.capdplus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MessagePushInterface extends IInterface {
    abstract class MessagePushInterfaceStub extends Binder implements MessagePushInterface {

        private static class MessagePushInterfaceProxy implements MessagePushInterface {
            public static MessagePushInterface sDefaultImpl;
            private IBinder mRemote;


            MessagePushInterfaceProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerListener(AcceptMessageListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zensatro.capdplus.MessagePushInterface");
                    // The listener crosses processes as a live binder reference, so the receiver
                    // can call back into it; a null listener is sent as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_registerListener, _data, _reply, 0);
                    // When the remote side reports the code as unhandled and a default
                    // implementation exists, the call is handed to it and no reply is read.
                    if (!_status && MessagePushInterfaceStub.getDefaultImpl() != null) {
                        MessagePushInterfaceStub.getDefaultImpl().registerListener(listener);
                        return;
                    }
                    // Rethrows any exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Must equal the code that onTransact switches on; it is the first user code,
         * FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);


        public MessagePushInterfaceStub() {
            super();
            attachInterface(this, "com.zensatro.capdplus.MessagePushInterface");
        }

        public static MessagePushInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface("com.zensatro.capdplus.MessagePushInterface");
            if (iin != null && iin instanceof MessagePushInterface) {
                return (MessagePushInterface) iin;
            }
            return new MessagePushInterfaceProxy(iBinder);
        }

        /**
         * Returns the proxy's static fallback; registerListener consults it only after a failed
         * transact.
         */
        public static MessagePushInterface getDefaultImpl() {
            return MessagePushInterfaceProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerListener:
                    data.enforceInterface("com.zensatro.capdplus.MessagePushInterface");
                    // A null binder comes out of asInterface as null. A binder from another
                    // process becomes an AcceptMessageListener proxy, so calling its onMessage is
                    // itself a transaction back to the client.
                    registerListener(AcceptMessageListener.AcceptMessageListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.zensatro.capdplus.MessagePushInterface");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void registerListener(AcceptMessageListener listener) throws RemoteException;
}
