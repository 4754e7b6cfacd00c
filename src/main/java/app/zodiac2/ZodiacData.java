/*
 * Holds a fixed table of twelve zodiac signs as six parallel static collections, where one index
 * selects the same sign in every one of them. Two int arrays hold drawable resource ids for a
 * small and a large icon, a String array holds lowercase ASCII keys, and three unmodifiable lists
 * hold display names, date-range labels and HTML description blocks. The class declares no methods
 * and is never instantiated here, so callers read the fields directly. The one rule the data keeps
 * is that all six collections have twelve entries in the same order, starting with the sign whose
 * range opens on 21 March and following the calendar from there.
 */
package app.zodiac2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.lorneren.canlitv.R;

/**
 * Static holder whose fields are shared process-wide. A change made through any caller is seen by
 * every other reader. To add, remove or reorder a sign, all six collections must be edited in the
 * same way, or a single index will pair an icon, key, name, range and description from different
 * signs.
 */
public class ZodiacData {
	/**
	 * Small icon ids, indexed 0 to 11, where the drawable names carry a 1-based suffix one higher
	 * than the index: index 0 is koc1 and index 11 is balik12. The ids come from the app's
	 * generated resource class, so they are fixed when the app is built. The array and the field
	 * are not final, though, so any code can overwrite an element or replace the whole array and
	 * shift the alignment for everyone.
	 */
	public static int[] zodiacIconIds = new int[]{
		R.drawable.koc1,
		R.drawable.boga2,
		R.drawable.ikizler3,
		R.drawable.yengec4,
		R.drawable.aslan5,
		R.drawable.basak6,
		R.drawable.terazi7,
		R.drawable.akrep8,
		R.drawable.yay9,
		R.drawable.oglak10,
		R.drawable.kova11,
		R.drawable.balik12
	};

	/**
	 * Large icon ids, matched one to one with zodiacIconIds by index. The drawable names add
	 * _buyuk before the same 1-based suffix, so index 4 gives aslan_buyuk5 here and aslan5 in the
	 * small array. Both arrays must change together. Reading index 12 from either one throws
	 * ArrayIndexOutOfBoundsException because each has exactly twelve slots.
	 */
	public static int[] zodiacLargeIconIds = new int[]{
		R.drawable.koc_buyuk1,
		R.drawable.boga_buyuk2,
		R.drawable.ikizler_buyuk3,
		R.drawable.yengec_buyuk4,
		R.drawable.aslan_buyuk5,
		R.drawable.basak_buyuk6,
		R.drawable.terazi_buyuk7,
		R.drawable.akrep_buyuk8,
		R.drawable.yay_buyuk9,
		R.drawable.oglak_buyuk10,
		R.drawable.kova_buyuk11,
		R.drawable.balik_buyuk12
	};

	/**
	 * ASCII-only keys that match the name prefixes of both icon arrays. For example, index 5 is
	 * basak, which pairs with basak6 and basak_buyuk6, while zodiacNames holds the accented form
	 * Başak at the same index. Like the icon arrays, this is a plain mutable array rather than an
	 * unmodifiable list. Its elements are read as keys[i], not through get(i).
	 */
	public static String[] zodiacKeys = new String[]{
		"koc",
		"boga",
		"ikizler",
		"yengec",
		"aslan",
		"basak",
		"terazi",
		"akrep",
		"yay",
		"oglak",
		"kova",
		"balik"
	};

	/**
	 * Display names that use Turkish letters, in the same order as the arrays above. For example,
	 * get(9) returns Oğlak, which pairs with key oglak and icon oglak10. The Arrays.asList view is
	 * wrapped by Collections.unmodifiableList, so set, add and remove throw
	 * UnsupportedOperationException. The field itself is not final, though, and can still be
	 * pointed at a different list.
	 */
	public static List<String> zodiacNames = Collections.unmodifiableList(
			Arrays.asList("Koç", "Boğa", "İkizler", "Yengeç", "Aslan", "Başak", "Terazi", "Akrep", "Yay", 
					"Oğlak", "Kova", "Balık")
	);
	/**
	 * Human-readable Turkish labels in the form day month - day month, stored only as text. No
	 * dates are parsed from them in this class. Index 9, 22 Aralık - 21 Ocak, runs across the end
	 * of the year, so any logic that matches a birth date against these ranges cannot assume that
	 * each start comes before its end within one calendar year. The boundary days vary between
	 * signs: index 0 ends on the 20th, while index 1 ends on the 21st.
	 */
	public static List<String> zodiacDateRanges = Collections.unmodifiableList(
			Arrays.asList("21 Mart - 20 Nisan", "21 Nisan - 21 Mayıs", "22 Mayıs - 22 Haziran", 
					"23 Haziran - 22 Temmuz", "23 Temmuz - 22 Ağustos", "23 Ağustos - 22 Eylül", 
					"23 Eylül - 22 Ekim", "23 Ekim - 21 Kasım", "22 Kasım - 21 Aralık", 
					"22 Aralık - 21 Ocak", "22 Ocak - 19 Şubat", "20 Şubat - 20 Mart")
	);
	
	/**
	 * One HTML fragment per sign, in the same index order. Each entry opens with an h1 heading and
	 * then lists bold label and value pairs, with a double br after each pair, so a view that
	 * shows the text as plain text would show the tags literally. The fields repeat in the same
	 * order in every entry: ruling planet, element group, lucky day, number, colour, stones,
	 * flowers, scents, one positive and one negative trait, compatible and incompatible signs,
	 * suggested professions and well-known people. Index 0 describes the sign whose range starts
	 * on 21 March, and index 11 describes the sign ending on 20 March.
	 */
	public static List<String> zodiacDescriptions =
			Collections.unmodifiableList(Arrays.asList(
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Mars<br><br><b>Grubunuz:</b> Ateş<br><br><b>Uğurlu gününüz:</b> Salı<br><br><b>Uğurlu sayınız:</b> 8<br><br><b>Uğurlu renginiz:</b> Ateş kırmızısı<br><br><b>Uğurlu taşlarınız:</b> Opal, elmas, safir<br><br><b>Uğurlu çicekleriniz:</b> Lale, papatya<br><br><b>Uğurlu kokularınız:</b> Manolya, lavanta, ıtır<br><br><b>Olumlu özelliğiniz:</b> Cesaret<br><br><b>Olumsuz özelliğiniz:</b> Acelecilik<br><br><b>Anlaştığınız burçlar:</b>Aslan, Yay<br><br><b>Anlaşamadığınız burçlar:</b> Yengeç, Terazi, Oğlak<br><br><b>Başarılı olacağınız meslekler:</b> Politikacılık, yöneticilik, işletmecilik, mühendislik, ressamlık, müzisyenlik, oyunculuk<br><br><b>Burcunuzdan olan ünlüler:</b> Fatih Sultan Mehmet,Sakıp Sabancı, Descartes, Charlie Chaplin, Vincent Van Gogh, Zeki Alasya<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Venüs<br><br><b>Grubunuz:</b> Toprak<br><br><b>Uğurlu gününüz:</b> Cuma<br><br><b>Uğurlu sayınız:</b> 6<br><br><b>Uğurlu renginiz:</b> Pastel Mavi, Lila<br><br><b>Uğurlu taşlarınız:</b> Krizokol, Turkuaz, Safir<br><br><b>Uğurlu çicekleriniz:</b> Kırmızı gül, pembe karanfil ve şebboy<br><br><b>Uğurlu kokularınız:</b> Karanfil, elma çiçeği<br><br><b>Olumlu özelliğiniz:</b> Güvenilirlik<br><br><b>Olumsuz özelliğiniz:</b> İnatçılık<br><br><b>Anlaştığınız burçlar:</b> Yengeç, Balık<br><br><b>Anlaşamadığınız burçlar:</b> Kova, Aslan, Akrep<br><br><b>Başarılı olacağınız meslekler:</b> Askerlik, doktorluk, mimarlık, mühendislik, bankacılık<br><br><b>Burcunuzdan olan ünlüler:</b>  Nükhet Duru, Öztürk Serengil, Salvadore Dali, Karl Marks, Lenin, Sigmund Freud, Shakespare<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Merkür<br><br><b>Grubunuz:</b> Hava<br><br><b>Uğurlu gününüz:</b> Çarşamba<br><br><b>Uğurlu sayınız:</b> 5<br><br><b>Uğurlu renginiz:</b> Sarı<br><br><b>Uğurlu taşlarınız:</b> Kuvars, Akik, Turkuaz<br><br><b>Uğurlu çicekleriniz:</b> Çiğdem, mimoza<br><br><b>Uğurlu kokularınız:</b> Gardenya, sümbül, yasemin<br><br><b>Olumlu özelliğiniz:</b> Konuşkan olmak<br><br><b>Olumsuz özelliğiniz:</b> Kararsızlık<br><br><b>Anlaştığınız burçlar:</b> Terazi, Kova, Aslan<br><br><b>Anlaşamadığınız burçlar:</b> Başak, Yay<br><br><b>Başarılı olacağınız meslekler:</b> Yazarlık, bankacılık, avukatlık, gazetecilik, edebiyatçı<br><br><b>Burcunuzdan olan ünlüler:</b> Adile Naşit, Bülent Ecevit, John F. Kennedy, John Wayne, Schumann<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Ay<br><br><b>Grubunuz:</b> Su<br><br><b>Uğurlu gününüz:</b> Pazartesi<br><br><b>Uğurlu sayınız:</b> 2<br><br><b>Uğurlu renginiz:</b> Beyaz<br><br><b>Uğurlu taşlarınız:</b> Ametist, Pembe kuvars<br><br><b>Uğurlu çicekleriniz:</b> Nilüfer, beyaz gül, zambak<br><br><b>Uğurlu kokularınız:</b> Misk, müge, leylak<br><br><b>Olumlu özelliğiniz:</b> Sabırlı olmak<br><br><b>Olumsuz özelliğiniz:</b> Dikkatsizlik<br><br><b>Anlaştığınız burçlar:</b> Boğa, Balık<br><br><b>Anlaşamadığınız burçlar:</b> Koç, Aslan, Kova<br><br><b>Başarılı olacağınız meslekler:</b> Eczacılık, turizm, pilotluk, kimyagerlik<br><br><b>Burcunuzdan olan ünlüler:</b> Sezen Aksu, Türkan Şoray, Louis Armstrong, Tom Cruise, Giorgio Armani, Lady Diana<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Güneş<br><br><b>Grubunuz:</b> Ateş<br><br><b>Uğurlu gününüz:</b> Pazartesi<br><br><b>Uğurlu sayınız:</b> 1<br><br><b>Uğurlu renginiz:</b> Sarı<br><br><b>Uğurlu taşlarınız:</b> Sardoniks, Peridot, Krizolit<br><br><b>Uğurlu çicekleriniz:</b> Kırmızı gül, sarı krizantem ve orkide<br><br><b>Uğurlu kokularınız:</b> Misk, portakal çiçeği ve gül<br><br><b>Olumlu özelliğiniz:</b> Cömertlik<br><br><b>Olumsuz özelliğiniz:</b> Kendini beğenmişlik<br><br><b>Anlaştığınız burçlar:</b> Koç, Yay<br><br><b>Anlaşamadığınız burçlar:</b> Boğa, Akrep, Kova<br><br><b>Başarılı olacağınız meslekler:</b> Askerlik, doktorluk, yöneticilik<br><br><b>Burcunuzdan olan ünlüler:</b> Uğur Mumcu, Gönül Yazar, Neil Armstrong, Benito Mussolini, Fidel Castro, Henry Ford, Madonna<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Merkür<br><br><b>Grubunuz:</b> Toprak<br><br><b>Uğurlu gününüz:</b> Çarşamba<br><br><b>Uğurlu sayınız:</b> 5<br><br><b>Uğurlu renginiz:</b> Kobalt mavisi<br><br><b>Uğurlu taşlarınız:</b> Ametist, Akik, Yeşim Taşı, Zümrüt<br><br><b>Uğurlu çicekleriniz:</b> Açelya, sarı menekşe, lavanta çiçeği<br><br><b>Uğurlu kokularınız:</b> Leylak, limon ve sardunya<br><br><b>Olumlu özelliğiniz:</b> Titizlik<br><br><b>Olumsuz özelliğiniz:</b> Çekingenlik<br><br><b>Anlaştığınız burçlar:</b> Boğa, Oğlak<br><br><b>Anlaşamadığınız burçlar:</b> İkizler, Yay, Balık<br><br><b>Başarılı olacağınız meslekler:</b> Edebiyat alanı, yazarlık, eczacılık, muhasebecilik , araştırmacılık<br><br><b>Burcunuzdan olan ünlüler:</b> Büyük İskender, Uğur Dündar, Sophia Loren, Michael Jackson, Vitali Hakko, Richard Gere, Sean Connery<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Venüs<br><br><b>Grubunuz:</b> Hava<br><br><b>Uğurlu gününüz:</b> Cuma<br><br><b>Uğurlu sayınız:</b> 6<br><br><b>Uğurlu renginiz:</b> Turkuaz ve mat renkler<br><br><b>Uğurlu taşlarınız:</b> Lapis Lazuli, Mercan, Opal<br><br><b>Uğurlu çicekleriniz:</b> Pembe krizantem, pembe gül<br><br><b>Uğurlu kokularınız:</b> Gardenya, yasemin ve orkide<br><br><b>Olumlu özelliğiniz:</b> Zariflik<br><br><b>Olumsuz özelliğiniz:</b> Gösteriş meraklısı olmak<br><br><b>Anlaştığınız burçlar:</b> İkizler, Kova<br><br><b>Anlaşamadığınız burçlar:</b> Koç, Yengeç, Oğlak<br><br><b>Başarılı olacağınız meslekler:</b> Müzisyenlik, ressamlık, mimarlık, bankacılık, politikacılık, hukukçuluk, heykeltraşlık<br><br><b>Burcunuzdan olan ünlüler:</b> Cem Özer, Hülya Avşar, Cervantes, Oscar Wilde, Pavorotti, Turgut Özal, Pavorotti, Jimmy Carter<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Mars-Plüton<br><br><b>Grubunuz:</b> Su<br><br><b>Uğurlu gününüz:</b> Salı<br><br><b>Uğurlu sayınız:</b> 9<br><br><b>Uğurlu renginiz:</b> Kırmızı ve siyah<br><br><b>Uğurlu taşlarınız:</b> Akuamarin, Lapis Lazuli, Opal<br><br><b>Uğurlu çiçekleriniz:</b> Kırmızı karanfil, hanımeli, ateş çiçeği<br><br><b>Uğurlu kokularınız:</b> Misk, manolya<br><br><b>Olumlu özelliğiniz:</b> Kararlılık<br><br><b>Olumsuz özelliğiniz:</b> Merhametsizlik ve ihmarkarlık<br><br><b>Anlaştığınız burçlar:</b> Yengeç, Balık<br><br><b>Anlaşamadığınız burçlar:</b> Boğa, Aslan, Kova<br><br><b>Başarılı olacağınız meslekler:</b> Yöneticilik, mühendislik, komutanlık, yazarlık, müzisyenlik, gazetecilik<br><br><b>Burcunuzdan olan ünlüler:</b> Süleyman Demirel, Maradona, Pablo Picasso, Prenses Charles, Indra Gandhi, Alfred Nobel<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Jüpiter<br><br><b>Grubunuz:</b> Ateş<br><br><b>Uğurlu gününüz:</b> Perşembe<br><br><b>Uğurlu sayınız:</b> 3<br><br><b>Uğurlu renginiz:</b> Mor ve koyu mavi<br><br><b>Uğurlu taşlarınız:</b> Obsidyen, Krizolit, Topaz<br><br><b>Uğurlu çicekleriniz:</b> Leylak, mor menekşe<br><br><b> Uğurlu kokularınız:</b> Nergis, menekşe, zambak<br><br><b> Olumlu özelliğiniz:</b> Girişimcilik<br><br><b> Olumsuz özelliğiniz:</b> Başkalarını küçümsemek<br><br><b>Anlaştığınız burçlar:</b> Koç, Aslan<br><br><b>Anlaşamadığınız burçlar:</b> İkizler, Başak, Balık<br><br><b>Başarılı olacağınız meslekler:</b> Politikacılık, hukukçu, araştırmacılık, bankacılık, öğretmenlik<br><br><b>Burcunuzdan olan ünlüler:</b>  Mehmet Ali Birand, Zeki Müren, Walt Disney, Winston Churchill, Ludwig van Beethoven, Mark Twain<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Satürn<br><br><b>Grubunuz:</b> Toprak<br><br><b>Uğurlu gününüz:</b> Cumartesi<br><br><b> Uğurlu sayınız:</b> 8<br><br><b>Uğurlu renginiz:</b> Koyu kahverengi ve gri<br><br><b>Uğurlu taşlarınız:</b> Kuvars, Yakut, Kehribar<br><br><b> Uğurlu çicekleriniz:</b> Siyah gül, kadife çiçeği, kamelya<br><br><b>Uğurlu kokularınız:</b> Kamelya, cam, fulya<br><br><b> Olumlu özelliğiniz:</b> Kararlılık ve sağlam adımlar atmak<br><br><b>Olumsuz özelliğiniz:</b> Aşırı meraklı olmak<br><br><b>Anlaştığınız burçlar:</b> Boğa, Başak<br><br><b>Anlaşamadığınız burçlar:</b> Koç, Yengeç, Terazi<br><br><b>Başarılı olacağınız meslekler:</b> Güzellik uzmanlığı, mimarlık, madencilik, doktorluk, kuyumculuk<br><br><b>Burcunuzdan olan ünlüler:</b>  Filiz Akın, Semra Özal, Benjamin Franklin, Elvis Presley, Isaac Newton<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b></b> Uranüs<br><br><b>Grubunuz:</b> Hava<br><br><b>Uğurlu gününüz:</b> Pazar<br><br><b>Uğurlu sayınız:</b> 4<br><br><b>Uğurlu renginiz:</b> Lacivert<br><br><b>Uğurlu taşlarınız:</b> Ametist, Gümüş, Grena<br><br><b>Uğurlu çicekleriniz:</b> Zerren, menekşe, kartopu, kır çiçekleri ve kuşburnu<br><br><b>Uğurlu kokularınız:</b> Sümbül, yasemin, menekşe<br><br><b>Olumlu özelliğiniz:</b> İradeli olmak<br><br><b>Olumsuz özelliğiniz:</b> İhmarkarlık<br><br><b>Anlaştığınız burçlar:</b> İkizler, Terazi<br><br><b>Anlaşamadığınız burçlar:</b> Boğa, Aslan, Akrep<br><br><b> Başarılı olacağınız meslekler:</b> Yazarlık, editörlük, gazetecilik, sanatçılık, organizatörlük, muhasebecilik<br><br><b> Burcunuzdan olan ünlüler:</b> Ajda Pekkan, Mozart, Ronald Reagan, Schubert, Abraham Lincoln, Kim Novak<br><br>",
					"<h1>Genel Özellikler</h1><b>Yönetici yıldızınız:</b> Neptün<br><br><b>Grubunuz:</b> Su<br><br><b>Uğurlu gününüz:</b> Perşembe<br><br><b>Uğurlu sayınız:</b> 7<br><br><b>Uğurlu renginiz:</b> Turkuaz ve yeşil<br><br><b>Uğurlu taşlarınız:</b> Turkuaz, Ametist, Pembe Kuvars<br><br><b>Uğurlu çicekleriniz:</b> İnci çiçeği, zambak<br><br><b>Uğurlu kokularınız:</b> Kiraz çiçeği, zambak, limon çiçeği<br><br><b>Olumlu özelliğiniz:</b> Şefkatli ve merhametli olmak<br><br><b>Olumsuz özelliğiniz:</b> Kendinizi küçümsemek<br><br><b>Anlaştığınız burçlar:</b> Yengeç, Akrep<br><br><b>Anlaşamadığınız burçlar:</b> İkizler, Başak, Yay<br><br><b>Başarılı olacağınız meslekler:</b> Öğretmenlik, müzisyenlik, yazarlık, doktorluk<br><br><b>Burcunuzdan olan ünlüler:</b> Beyazıt Öztürk, Hidayet Türkoğlu, Beren Saat, Yuri Gagarin, Albert Einstein, Gorbachev<br><br>"
					)
			);
}
