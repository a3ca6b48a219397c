package unnamed;

public final class ResponseTask extends ya0 implements bb0 {
    public final ResponseListener listener;
    public i5 call;

    /**
     * url, method, headers and factory are not stored, and call starts null.
     */
    public ResponseTask(int i, ResponseListener listener, String url, hb0 method, mb0 headers, ag factory) {
        super(i);
        this.listener = listener;
    }

    @Override
    public final void b() {
        // Releases call once; nulling it makes a second b() do nothing.
        dg current = this.call;
        if (current != null) {
            current.a();
            this.call = null;
        }
    }

    @Override
    public final ve1 c() {
        i5 current = this.call;
        if (current == null) {
            return null;
        }
        return new fd0(current, 0);
    }

    @Override
    public final void a() {
        // Reports to listener only while a call is held.
        dg current = this.call;
        if (current != null) {
            int i = this.a;
            vl1 responseInfo = current.getResponseInfo();
            this.listener.I(i, responseInfo);
        }
    }
}
