/*
 * Holds a SportsGuideFragment reference, set once at construction.
 */
package app.ui;

public final class FragmentRef
{
    public final SportsGuideFragment fragment;


    public FragmentRef(SportsGuideFragment fragment)
    {
        this.fragment = fragment;
    }


}
