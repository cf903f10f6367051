/*
 * Keeps the ten-entry high score table in memory and in a record store named F16, as one record of
 * ten fixed-width entries, each a five-character name followed by a five-digit zero-padded score.
 * Index 9 holds the best score and index 0 the lowest.
 */
import javax.microedition.rms.RecordStore;

public class ScoreStore
{
	RecordStore			store;
	int[]				scores					= new int[ 10 ];
	String[]			names					= new String[ 10 ];

	static					ScoreStore		instance;

	public ScoreStore()
	{
		instance = this;
		try
		{
			store = RecordStore.openRecordStore( "F16", false );
		}
		catch (Exception initEx)
		{
			try
			{
				// A missing store is created with a default table of ascending scores 0 to 900,
				// which becomes record 1.
				store			= RecordStore.openRecordStore( "F16", true );
				String dataStore	= "";
				for( int i = 0; i < 10; i += 1 )
				{
					dataStore += "Rambo" + padNumber( i * 100 );
				}
				
				store.addRecord( dataStore.getBytes(), 0, dataStore.getBytes().length );
			}
			catch (Exception storeEx)
			{
				System.out.println( "BŁĘDY Z RECORDSTORE" );
				return;
			}
		}

		// Split record, one record for multiple scores.
		try
		{
			String listings = new String( store.getRecord( 1 ) );
			for( int i = 0; i < scores.length; i++ )
			{
				names[i]	= listings.substring( i * 10, 5 + i * 10 );
				
				// A "QUESS" entry unlocks the infinite lives option.
				if (names[i].equals( "QUESS" ))
					GameCanvas.infiniteLivesUnlocked = true;
				scores[i]	= Integer.parseInt( listings.substring( 5 + i * 10, 10 + i * 10 ) );
			}
		}
		catch (Exception exc)
		{
		}
	}

	int rankOf( int score )
	{
		// Returns the highest index whose score is beaten: against 0 to 900, a score of 250 gives
		// 2, and 0 beats nothing and gives 100.
		for( int i = 9; i >= 0; i-- )
			if (score > scores[i])
				return i;

		return 100;
	}

	void addScore( int score, String name )
	{
		// A "QUESS" entry unlocks the infinite lives option.
		if (name.equals( "QUESS" ))
			GameCanvas.infiniteLivesUnlocked = true;

		int place = rankOf( score );
		// Requires a rank below 10; entries below the place shift down one, dropping index 0, so
		// inserting 250 gives 100, 200, 250, 300 and so on.
		for( int i = 0; i < place; i += 1 )
		{
			scores[i]	= this.scores[i + 1];
			names[i]	= this.names[i + 1];
		}

		scores[place]	= score;
		names[place]	= name;
	}

	void save()
	{
		String dataStore	= "";
		try
		{
			for( int i = 0; i < 10; i += 1 )
			{
				dataStore += padName( names[i] ) + padNumber( scores[i] );
			}
			
			store.setRecord( 1, dataStore.getBytes(), 0, dataStore.getBytes().length );
		}
		catch (Exception exc)
		{
		}
	}
	
	static String padName( String name )
	{
		if (name.length() < 5)
		{
			for( int i = name.length(); i < 5; i+=1 )
				name += ' ';
		}
		
		return name;
	}

	static String padNumber( int number )
	{
		StringBuffer sb = new StringBuffer( Integer.toString( number ) );
		if (sb.length() < 5)
		{
			for( int i = sb.length(); i < 5; i+=1 )
				sb.insert( 0, '0' );
		}

		return sb.toString();
	}
}
