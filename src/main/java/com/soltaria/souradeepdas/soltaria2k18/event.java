/*
 * Shows one category of fest events as a scrolling list of cards under a collapsing toolbar.
 * onCreate reads a category token from the launching intent, sets up the toolbar, and creates the
 * list and the eventAdapter that shares it. It then calls prepareEvents, which fills that same
 * list with event2_list entries for the chosen category and tells the adapter to redraw. The order
 * matters: the adapter and indexParts must exist before prepareEvents runs.
 * GridSpacingItemDecoration supplies the card margins, and the app bar listener switches the title
 * between blank and the app name as the bar collapses.
 */
package com.soltaria.souradeepdas.soltaria2k18;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class event extends AppCompatActivity {

    /**
     * Created once in onCreate over eventList; prepareEvents notifies it after filling the list.
     */
    private eventAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The same list object the adapter reads, so cards appear by adding here and then calling
     * notifyDataSetChanged.
     */
    private List<event2_list> eventList;
    /**
     * Space-separated tokens of the "index" extra; only element 0 is read, and it picks the
     * category.
     */
    private String[] indexParts;

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // applyDimension scales dp by the display density and Math.round gives whole pixels, e.g.
        // 10dp at density 1.5 gives 15px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Blanks the collapsing title, opens the app bar fully, and registers a listener that shows
     * the app name only while the bar is fully collapsed.
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);
        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks whether the app name is showing, so the blank title is set once on leaving
            // the collapsed state rather than on every scroll step.
            boolean isShow = false;
            // -1 marks the range as not yet measured; it is read in the first callback, once the
            // bar has been laid out.
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the total range when
                // collapsed, e.g. range 300 and offset -300 sum to 0, so the app name appears.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Appends the events of the category named by indexParts[0], tokens "0" to "8". Each branch
     * adds its cards in display order and then notifies the adapter once. A token that matches no
     * branch leaves the list empty, so the screen shows only the header. Each call appends, so
     * calling it again without clearing eventList would duplicate the cards.
     */
    private void prepareEvents() {
        if(indexParts[0].equals("0")) {
            // Cover drawables are indexed by position, and each event below takes covers[i] in the
            // same order, so adding an event means adding its drawable at the matching index.
            int[] covers = new int[]{
                    R.drawable.robowar,
                    R.drawable.roboranger,
                    R.drawable.robosoccer,
                    R.drawable.concentrix,
                    R.drawable.linefollower};

            // Constructor order is name, details, coordinator, phone, cover, entry fee, rules
            // link. The fee is stored as display text, which the adapter shows after "Entry Fee =
            // ".
            event2_list a = new event2_list("Robo War", "1st law : A robot may not injure a human being or, through inaction, allow a human being to come to harm\n\n2nd law: A robot must obey the orders given it by human beings except where such orders would conflict with the First Law\n\n3rd law: A robot must protect its own existence as long as such protection does not conflict with the First or Second Law;",
                    "Aarav Sen", "+91 9000000001", covers[0],
                    " ₹60","http://fest.example/Soltaria/robowar.pdf");
            eventList.add(a);

            a = new event2_list("Robo Ranger", "In this event the bot has to go through the TRACK and has to dodge different obstacles before reaching the finishing line as fast as possible.",
                    "Bikram Rao", "+91 9000000002", covers[1],
                    " ₹60","http://fest.example/Soltaria/roboranger.pdf");
            eventList.add(a);

            a = new event2_list("Robo Soccer", "Is your bot capable of eleven players?Build your robot and bring it on the field to kick in some goals. Come and show your skills in the live arena!",
                    "Chetan Iyer", "+91 9000000003", covers[2],
                    " ₹60","http://fest.example/Soltaria/robosoccer.pdf");
            eventList.add(a);

            a = new event2_list("Concentrix", "To build a manually controlled robot which is capable of traversing the arena and lifting and placing objects in the instructed place.Build and Win exciting prizes!",
                    "Bikram Rao", "+91 9000000002", covers[3],
                    " ₹60","http://fest.example/Soltaria/concentrix.pdf");
            eventList.add(a);

            a = new event2_list("Line Follower", "To build a manually controlled robot which is capable to identify the path,follow the path be a Line Follower.Bring your Robot to follow white over darkness in time.Build your robot and let it follow the line!",
                    "Chetan Iyer", "+91 9000000003", covers[4],
                    " ₹60","http://fest.example/Soltaria/linefollower.pdf");
            eventList.add(a);

            // One notify after all the adds, so the RecyclerView rebinds the whole list at once
            // instead of once per item.
            adapter.notifyDataSetChanged();
        }
        else if(indexParts[0].equals("1")) {
            int[] covers = new int[]{
                    R.drawable.dota,
                    R.drawable.cs,
                    R.drawable.nfs,
                    R.drawable.coc,
                    R.drawable.fifa,
                    R.drawable.ballpool};

            event2_list a = new event2_list("DOTA 2", "The game is the stand-alone sequel to Defense of the Ancients (Dota).Between two teams of five players, with each team occupying and defending their own separate base on the map.Your role to win by being the first to destroy a large structure located in the opposing team's base",
                    "Dev Malhotra", "+91 9000000004", covers[0],
                    " ₹60","http://fest.example/Soltaria/dota2.pdf");
            eventList.add(a);

            a = new event2_list("Counter Strike 1.6", "Engage in realistic brand of terrorist warfare in this wildly popular team game. Take out enemy sites. Rescue hostages. Your role affects your team's success and vice versa.",
                    "Eshan Nair", "+91 9000000005", covers[1],
                    " ₹60","http://fest.example/Soltaria/counterstrike.pdf");
            eventList.add(a);

            a = new event2_list("Need For Speed", "One of the world's most popular game.Race through the unknown roads and speed past turns to leave your opponents in dust. Dodge the police and do not let your opponents pass you.",
                    "Farhan Ali", "+91 9000000006", covers[2],
                    " ₹60","http://fest.example/Soltaria/nfs.pdf");
            eventList.add(a);

            a = new event2_list("Clash of Clans", "Clash of Clans is a mobile strategy video game developed and published by developer Supercell.Came with your village and Show your skills in Attacking and Defending your village. Happy Clashing.",
                    "Farhan Ali", "+91 9000000006", covers[3],
                    " ₹60","http://fest.example/Soltaria/coc.pdf");
            eventList.add(a);

            a = new event2_list("FIFA 18","Ready to challenge your skills with someone who is better than you? Take your game to the next level in one on one matches!",
                    "Gautam Menon", "+91 9000000007", covers[4],
                    " ₹60","http://fest.example/Soltaria/fifa18.pdf");
            eventList.add(a);

            a = new event2_list("8 Ball Pool","8 Ball Pool is a call shot game played with a cue ball.Play with friends in 1-on-1 matches.Get ready for Pooling 8 Ball!",
                    "Farhan Ali", "+91 9000000006", covers[5],
                    " ₹60","http://fest.example/Soltaria/8ballpool.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();

        }
        else if(indexParts[0].equals("2")) {
            // Three events here, so covers has three entries, and the indices used below must stay
            // below that length.
            int[] covers = new int[]{
                    R.drawable.concrete,
                    R.drawable.bridgetrix,
                    R.drawable.caddist};

            event2_list a = new event2_list("Concrete", "Design and create your own High Strength Concrete to impress your friends!",
                    "Hari Prasad", "+91 9000000008", covers[0],
                    " ₹60","http://fest.example/Soltaria/concrete.pdf");
            eventList.add(a);

            a = new event2_list("Bridgetrix", "The bridge making competition that would test your ability to design and construct the most efficient bridge is here.",
                    "Ishaan Verma", "+91 9000000009", covers[1],
                    " ₹60","http://fest.example/Soltaria/bridgetrix.pdf");
            eventList.add(a);

            a = new event2_list("Caddist", "Analyse and Design are the motto of the competition. Solve a problem and represent it with your CAD (Computer Aided Design) proficiency.",
                    "Jatin Kapoor", "+91 9000000010", covers[2],
                    " ₹60","http://fest.example/Soltaria/caddist.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();

        }
        else if(indexParts[0].equals("3")) {
            // Single-event categories still use a one-element covers array, read as covers[0].
            int[] covers = new int[]{
                    R.drawable.codeit};

            event2_list a = new event2_list("Code It", "Do you like to tinker with codes? Come join us on the coding adventure of a life time.",
                    "Kunal Shah", "+91 9000000011", covers[0],
                    " ₹60","http://fest.example/Soltaria/codeit.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();

        }
        else if(indexParts[0].equals("4")) {
            int[] covers = new int[]{
                    R.drawable.electro};

            event2_list a = new event2_list("Electromania", "Prove your skills in electronics and circuitry. Answer a technical quiz to qualify for the event and pave your way for 2 rounds of exciting circuit making!",
                    "Lata Joshi", "+91 9000000012", covers[0],
                    " ₹60","http://fest.example/Soltaria/electromania.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();
        }
        else if(indexParts[0].equals("5")) {
            int[] covers = new int[]{
                    R.drawable.paintball,
                    R.drawable.zorbsoccer,
                    R.drawable.dart,
                    R.drawable.archery};

            // Fees differ per event in this category, so each card carries its own amount text.
            event2_list a = new event2_list("Paint Ball", "There's nothing like a brush with death to make you feel alive. Play to survive. This is not a game.",
                    "Mohan Pillai", "+91 9000000013", covers[0],
                    " ₹70","http://fest.example/Soltaria/paintball.pdf");
            eventList.add(a);

            a = new event2_list("Zorb Soccer", "Wanna feel what is it like to be in a bubble. Come here and try for yourself.",
                    "Nikhil Bose", "+91 9000000014", covers[1],
                    " ₹35","http://fest.example/Soltaria/zorb.pdf");
            eventList.add(a);

            a = new event2_list("Dart", "It's the sport in which small missiles are thrown at a circular dartboard fixed to a wall.So let's concentrate on the target!!!!",
                    "Omkar Desai", "+91 9000000015", covers[2],
                    " ₹20","http://fest.example/Soltaria/dart.pdf");
            eventList.add(a);

            a = new event2_list("Archery", "Get in the game. Explore your passions for archery.",
                    "Pranav Reddy", "+91 9000000016", covers[3],
                    " ₹20","http://fest.example/Soltaria/archery.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();
        }
        else if(indexParts[0].equals("6")){
            int[] covers = new int[]{
                    R.drawable.mannequin,
                    R.drawable.cipher,
                    R.drawable.selfie,
                    R.drawable.share,
                    R.drawable.treasure};

            // Here the fee text is a phrase rather than an amount; the adapter prints it as it is
            // after its label.
            event2_list a = new event2_list("Mannequin Challenge", "Choose A Situation. The Bigger,The Better; Set Your Scene.Stop; Film It.Make Sure It's All One Shot-No Cutting Away Allowed. So Get Ready And Win Exciting Prizes!!",
                    "Rahul Mehta", "+91 9000000017", covers[0],
                    "Free For All","http://fest.example/Soltaria/mannequin.pdf");
            eventList.add(a);

            a = new event2_list("Cipher", "Good at solving puzzles ? Solve these clues and get a chance to win exciting prizes and gift hampers.",
                    "Sanjay Kulkarni", "+91 9000000018", covers[1],
                    "Free For All","http://fest.example/Soltaria/cipher.pdf");
            eventList.add(a);

            a = new event2_list("Selfie", "Wanna click another shot! Just submit your selfie and win yourself a gift hamper!!",
                    "Tarun Gill", "+91 9000000016", covers[2],
                    "Free For All","http://fest.example/Soltaria/selfie.pdf");
            eventList.add(a);

            a = new event2_list("Share & Win", "Just share our posters events , get highest like and get a chance to win exciting prizes and gift hampers.So Who can share more and more!",
                    "Uday Bhat", "+91 9000000019", covers[3],
                    "Free For All","http://fest.example/Soltaria/share.pdf");
            eventList.add(a);

            a = new event2_list("Treasure Hunt", "A treasure hunt is one of many different types of games with five or more players who try to find hidden objects or places by following a series of clues.Just use your brain power and find the clue!!",
                    "Varun Sethi", "+91 9000000020", covers[4],
                    " ₹60","http://fest.example/Soltaria/treasurehunt.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();

        }
        else if(indexParts[0].equals("8")) {
            int[] covers = new int[]{
                    R.drawable.admad};

            event2_list a = new event2_list("Ad-Mad", "AD MAD Show is an ‘Advertisement Making Competition’ for students to showcase their creativity in Marketing products and services. Its objective is to acquaint the students about promotional strategies in marketing through advertisements. It comprises of humorous & conceptual ad presentation by the students. Students will act out on various advertisement script and ideas relevant for different sectors including FMCG(fast moving consumer goods) product, services, automobiles and social awareness etc. All the teams will be given a time frame to showcase their talent!!",
                    "Yash Arora", "+91 9000000021", covers[0],
                    " ₹60","http://fest.example/Soltaria/admad.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();

        }
        else if(indexParts[0].equals("7")) {
            int[] covers = new int[]{
                    R.drawable.aptventure};

            event2_list a = new event2_list("APT-VENTURE", "Test your knowledge of Physics,Chemistry & Mathematics. Quest for Science!!, Quest for life!!, Quest for supremacy!!, Quest for cognizance!!",
                    "Zubin Kohli", "+91 9000000022", covers[0],
                    "₹60","http://fest.example/Soltaria/aptventure.pdf");
            eventList.add(a);

            adapter.notifyDataSetChanged();
        }
        else if(!indexParts[0].equals("7") && !indexParts[0].equals("8")){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide toolbar, collapsing_toolbar, appbar, recycler_view and backdrop,
        // because each is looked up below.
        setContentView(R.layout.event_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        initCollapsingToolbar();

        // getSupportActionBar returns the toolbar registered just above, so these calls must come
        // after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up navigation goes back to the Events already in the back stack, closing this
                // screen, instead of stacking a new one.
                startActivity(new Intent(getApplicationContext(), Events.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        recyclerView = findViewById(R.id.recycler_view);

        // Starts empty; the adapter keeps this reference, so later additions show after a notify.
        eventList = new ArrayList<>();
        adapter = new eventAdapter(this, eventList);

        // The launching intent must carry a string extra "index". Splitting on single spaces turns
        // e.g. "2 abc" into "2" and "abc", and only "2" is used.
        indexParts = getIntent().getExtras().getString("index").split(" ");

        // A single-column grid, and the decoration below is built for the same single span, so
        // every row gets the same left and right insets.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // With spacing 10dp shown as 20px and 1 span, each card gets left 20 and right 20.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and indexParts is set, since it reads both.
        prepareEvents();


        try {
            // Glide loads the header image into backdrop; any exception here is printed and
            // onCreate still finishes, leaving the list usable.
            Glide.with(this).load(R.drawable.cover2).into((ImageView) findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; the offsets are divided by this so every column gets the same total
         * horizontal inset.
         */
        private int spanCount;
        /**
         * Gap in pixels between items and, when includeEdge is set, along the outer edges.
         */
        private int spacing;
        /**
         * True adds spacing on the outer left, right and top edges as well as between items.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position, so the column is position modulo spanCount.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Neighbouring columns split the gap: right of column c plus left of column c+1
                // equals spacing. With 2 columns and spacing 20, column 0 gets left 20, right 10,
                // and column 1 gets left 10, right 20, so both edges and the middle gap are 20.
                // Integer division truncates when spacing isn't a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset and every item gets a bottom one, so rows
                // sit spacing apart and the list ends with spacing below it.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0: with 2 columns and spacing 20, column 0 is
                // left 0, right 10, and column 1 is left 10, right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets a top gap, so the first row sits flush with the
                // top edge.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
