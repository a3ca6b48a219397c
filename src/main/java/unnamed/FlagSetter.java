/*
 * Message handler bound at construction to one owner and a fixed mode; each handle call ignores
 * the message map and only writes the enabled flag on the owner's state object.
 */
package unnamed;

import java.util.Map;

public final class FlagSetter implements MessageHandler
{
    public final int mode;
    public final FlagOwner owner;

    public FlagSetter(final FlagOwner owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 sets the owner's flag and refreshes it; any other mode clears the flag.
    @Override
    public final void handle(final Object o, final Map map)
    {
        final int mode = this.mode;
        final FlagOwner owner = this.owner;
        final Subject subject = (Subject)o;
        switch (mode)
        {
            case 0:
            {
                final FlagState state = owner.state;
                // The flag is set first so that refresh runs with the flag already enabled; the
                // other branch changes the flag without calling refresh.
                state.enabled = true;
                state.refresh();
                return;
            }
            default:
                owner.state.enabled = false;
                return;
        }
    }
}
