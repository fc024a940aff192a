package app.ui;

public final class FragmentRef
{
    public final ChannelsFragment fragment;


    public FragmentRef(ChannelsFragment fragment)
    {
        this.fragment = fragment;
    }


}
